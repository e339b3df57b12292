/*
 * Uses AspectJ before-advice to pass each woven activity to CurrentActivity.set just before its
 * onResume body runs. The activity is logged first.
 */
package co.galvotor.xpoint;

import android.app.Activity;
import android.util.Log;

import co.galvotor.kiosk.activity.CurrentActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;

@Aspect
public class TrackCurrentActivity {

    @Before("execution(void android.app.Activity.onResume())")
    public void setActiveActivity(JoinPoint thisJoinPoint) {
        String tag = "TrackCurrentActivity";
        Activity activity = (Activity) thisJoinPoint.getThis();
        Log.d(tag, "Updating active activity to " + activity.getClass());
        CurrentActivity.set(activity);
    }

}
