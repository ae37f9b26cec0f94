// Written from its callers: the second capture of ComposeLambda2 case 23 (LevelScreen's data), which nothing in the tree builds; no file shows its members, so it has none.
package app.level.data

class LevelData
