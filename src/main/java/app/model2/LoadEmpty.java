// Written from its callers: no file of the first commit holds app.model2.LoadEmpty. The journey
// load state that has nothing to show; EventCollector case 3 sets the empty page for it and
// BillingClientCache case 19 names it "empty".
package app.model2;

public class LoadEmpty extends JourneyEvent {
}
