// Stand-in for the myTarget SDK's stars rating view (the myTarget SDK is not served here): the step
// app.dispatch4.MultiTaskRunnable case 20 runs, which does nothing here.
package com.my.target.common.views

class StarsRatingView { fun a() {} }
