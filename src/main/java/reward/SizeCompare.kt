// Written from its callers: PuzzlePieceTask's name for the requirement comparison conditions.Comparison
// (AppInitTask.java's name for it; one enum, see conditions/Comparison.kt).
package reward

typealias SizeCompare = conditions.Comparison
