// Stand-in for the Google Data Transport library's event priority (its Priority enum), which is
// not served here; PriorityMapping maps these three values to 0, 1 and 2.
package priorities;

public enum ConditionType {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
