// Written from its callers: the builder type of app/util3/AppUtils.setMaxLength(builder, newSize) (no file of the first
// commit holds it; AppUtils' other helpers are outlined library code, and which library this one came from is not known).
// Reading from the names alone, low certainty: a reader over a StringBuilder that can be held to a maximum length.
// Nothing in the tree calls setMaxLength or builds one.
package readers

class StringBuilderReader(val builder: StringBuilder = StringBuilder()) {
    /** The longest the text may be; the builder is cut to it when it is lowered. */
    var maxLength: Long = Long.MAX_VALUE
}
