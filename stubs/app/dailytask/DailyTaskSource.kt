// Stand-in for a Moloco SDK internal that events/JourneyLambda case 10 captures and hands on to the asset step (the
// import names it app.dailytask.DailyTaskSource; no member of it is used).
package app.dailytask

class DailyTaskSource
