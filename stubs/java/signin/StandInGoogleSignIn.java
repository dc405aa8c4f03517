// Stand-in for Google's sign-in screen, which needs Play services: answers a sign-in request with one Google account of its own data.
package signin;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.json.JSONException;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public final class StandInGoogleSignIn {
    /** Shaped as Google's id tokens are (a JWT: header.claims.signature), its claims the account's; unsigned. */
    public static final String ID_TOKEN = jwtPart("{\"alg\":\"none\"}") + "." + jwtPart("{\"sub\":\"1001\","
            + "\"email\":\"ana.lee@example.com\",\"name\":\"Ana Lee\",\"given_name\":\"Ana\",\"family_name\":\"Lee\"}") + ".";

    private static String jwtPart(String json) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(json.getBytes(StandardCharsets.UTF_8));
    }

    /** The result the sign-in screen hands back: the account, with its id token, in the extra the library reads. */
    public static Intent answer(Intent request) throws JSONException {
        GoogleSignInAccount account = GoogleSignInAccount.zab("{\"id\":\"1001\",\"tokenId\":\"" + ID_TOKEN
                + "\",\"email\":\"ana.lee@example.com\",\"displayName\":\"Ana Lee\",\"givenName\":\"Ana\","
                + "\"familyName\":\"Lee\",\"expirationTime\":\"4102444800\",\"obfuscatedIdentifier\":\"1001\",\"grantedScopes\":[\"email\"]}");
        return new Intent().putExtra("googleSignInAccount", account);
    }
}
