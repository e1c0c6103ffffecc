package standin;

import java.util.UUID;

/**
 * STAND-IN for the push service's registration, which cannot be had here: the registration id is
 * made from the device id, the same for the same device.
 */
public class PushRegistration {

    public static String register(String deviceId) {
        return "push-" + UUID.nameUUIDFromBytes(deviceId.getBytes());
    }
}
