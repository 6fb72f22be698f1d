// The charging state the ad report sends: isCharging, and chargingType as BatteryManager.EXTRA_PLUGGED gives it.
package app.adreport;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

public final class ChargingInfo {
    public final boolean isCharging;
    public final int chargingType;

    public ChargingInfo(boolean isCharging, int chargingType) {
        this.isCharging = isCharging;
        this.chargingType = chargingType;
    }

    /**
     * Registering a null receiver for the sticky ACTION_BATTERY_CHANGED broadcast returns its last
     * intent without subscribing to later ones, so the state is read once.
     */
    public static ChargingInfo read(Context context) {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // When no battery intent is available, the result is not charging with plug type 0.
        if (battery == null) {
            return new ChargingInfo(false, 0);
        }
        int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        int plugged = battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
        // Either signal is enough: a full battery reads as charging, and so does any nonzero plug
        // value even when the status says discharging.
        boolean charging = status == BatteryManager.BATTERY_STATUS_CHARGING
                || status == BatteryManager.BATTERY_STATUS_FULL || plugged != 0;
        return new ChargingInfo(charging, plugged);
    }
}
