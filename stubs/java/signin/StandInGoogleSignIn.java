// Stand-in for Google's sign-in screen, which needs Play services: answers a sign-in request with one Google account of its own data.
package signin;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.json.JSONException;

public final class StandInGoogleSignIn {
    public static final String ID_TOKEN = "stand-in-google-id-token";

    /** The result the sign-in screen hands back: the account, with its id token, in the extra the library reads. */
    public static Intent answer(Intent request) throws JSONException {
        GoogleSignInAccount account = GoogleSignInAccount.zab("{\"id\":\"1001\",\"tokenId\":\"" + ID_TOKEN
                + "\",\"email\":\"ana.lee@example.com\",\"displayName\":\"Ana Lee\",\"givenName\":\"Ana\","
                + "\"familyName\":\"Lee\",\"expirationTime\":\"4102444800\",\"obfuscatedIdentifier\":\"1001\",\"grantedScopes\":[\"email\"]}");
        return new Intent().putExtra("googleSignInAccount", account);
    }
}
