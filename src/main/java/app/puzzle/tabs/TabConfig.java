/*
 * Static table of three EmptyStateInfo entries, one for each ConditionType tab, each pairing
 * string resources with a drawable.
 */
package app.puzzle.tabs;

import app.dimen.DrawableRes;
import app.dimen.StringRes;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

/**
 * Holds the empty-state definitions for the in-progress, finished and collection tabs.
 */
public abstract class TabConfig {

    /**
     * The order is InProgress, Finished, Collection; the first two share the jigsaw drawable and
     * the puzzle button string, while Collection has its own.
     */
    public static final ArrayList<EmptyStateInfo> tabs = CollectionsKt.arrayListOf(
            new EmptyStateInfo(ConditionType.InProgress, StringRes.my_in_progress, StringRes.my_empty_in_progress, DrawableRes.empty_jigsaw, StringRes.my_empty_button_puzzle),
            new EmptyStateInfo(ConditionType.Finished, StringRes.my_finished, StringRes.my_empty_finished, DrawableRes.empty_jigsaw, StringRes.my_empty_button_puzzle),
            new EmptyStateInfo(ConditionType.Collection, StringRes.my_collections, StringRes.my_empty_collections, DrawableRes.empty_collection, StringRes.my_empty_button_collection)
    );
}
