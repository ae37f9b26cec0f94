// Written from its callers: the third capture of ComposeLambda2 case 23 (LevelScreen's actions), which nothing in the tree builds; no file shows its members, so it has none.
package app.level.actions

class LevelActions
