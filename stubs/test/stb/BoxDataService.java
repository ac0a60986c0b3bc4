/*
 * Stand-in for the set-top box's data service, for tests: an IDataAccess that answers
 * query(key, default) from the values it is given, declared under Robolectric as the service for
 * the action com.huawei.thirdparty.dataaccess.IDataAccess.
 */
package stb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.IntentFilter;

import com.huawei.thirdparty.dataaccess.IDataAccess;

import java.util.Map;

public class BoxDataService extends IDataAccess.Stub {
    public static final ComponentName COMPONENT = new ComponentName("com.huawei.thirdparty.dataaccess", "stb.BoxDataService");

    private final Map<String, String> values;

    public BoxDataService(Map<String, String> values) {
        this.values = values;
    }

    @Override
    public String query(String key, String defaultValue) {
        return values.containsKey(key) ? values.get(key) : defaultValue;
    }

    /** Declares the service for its action and hands this binder to whoever binds it. */
    public void install(Application application) throws Exception {
        shadowOf(application.getPackageManager()).addServiceIfNotPresent(COMPONENT);
        shadowOf(application.getPackageManager()).addIntentFilterForService(COMPONENT, new IntentFilter("com.huawei.thirdparty.dataaccess.IDataAccess"));
        shadowOf(application).setComponentNameAndServiceForBindService(COMPONENT, this);
    }
}
