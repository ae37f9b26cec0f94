// Written from its callers: the first capture of ComposeLambda2 case 23 (LevelScreen's state), which nothing in the tree builds; no file shows its members, so it has none.
package app.level

class LevelScreenState
