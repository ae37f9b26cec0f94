// Stand-in for com.google.firebase.abt.AbtException (firebase-abt is not served here).
package experiments

class ExperimentException(message: String) : Exception(message)
