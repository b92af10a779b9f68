/* Stand-in for phone-number sign-in (a sign-in service, not rebuilt): "sends" a six-digit code to a phone by logging it under the tag PhoneCodeSender, and
 * checks the code typed back; the right code gives the id of the verified phone, a wrong one null. */
package phoneauth;

import android.util.Log;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PhoneCodeSender {

    private static final Map<String, String> codes = new HashMap<>();
    private static final SecureRandom random = new SecureRandom();

    public static synchronized void send(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        Log.i("PhoneCodeSender", "Verification code for " + phone + ": " + code);
    }

    /** One try per code sent. */
    public static synchronized String check(String phone, String code) {
        return code.equals(codes.remove(phone)) ? UUID.randomUUID().toString() : null;
    }
}
