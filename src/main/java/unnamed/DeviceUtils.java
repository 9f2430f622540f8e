/*
 * Builds a device identifier string by hashing the telephony device ID, the SIM serial and
 * ANDROID_ID into a UUID. It also formats the current time as a string.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.UUID;

/**
 * 设备相关的工具类
 *
 */
public class DeviceUtils {

    public static String getDeviceUuid(Context context) {

        // 利用TelephonyManager对象获得基本信息
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);

        // 获得设备编号
        final String tmDevice = "" + tm.getDeviceId();

        // 获取SIM卡串号
        final String tmSerial = "" + tm.getSimSerialNumber();

        // 获取Android平台上设备的唯一标志
        final String androidId = ""
                + Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        // 利用多个设备的信息串起来，生成128位的UUID
        UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice
                .hashCode() << 32)
                | (tmSerial.hashCode() & 0xffffffffL));

        // The same inputs always give the same UUID. androidId's int hash, sign-extended, forms
        // the high 64 bits. tmDevice's hash fills the top half of the low 64 bits, and tmSerial's
        // hash fills the bottom half, masked to 32 bits so its sign cannot spill upward. A null
        // value is hashed as the text "null".
        return deviceUuid.toString();
    }

    public static String getTimestampString() {
        // Milliseconds since the epoch, written as decimal digits.
        return System.currentTimeMillis() + "";
    }
}
