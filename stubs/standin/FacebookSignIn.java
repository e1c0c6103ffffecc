package standin;

import java.util.ArrayList;

/**
 * STAND-IN for the Facebook sign-in and invite service, which cannot be had here. It signs in the
 * test user set by the system properties fb.userId and fb.token and nobody else, and invites no
 * one: it only counts the friends it was given.
 */
public class FacebookSignIn {

    /**
     * The signed-in user's id and access token.
     */
    public static String[] signIn() {
        return new String[]{System.getProperty("fb.userId", "100000000000001"), System.getProperty("fb.token", "test-token")};
    }

    /**
     * How many of the friends would be invited.
     */
    public static int invite(ArrayList<String> friends) {
        return friends.size();
    }
}
