/*
 * Two helpers that always throw IllegalStateException, appending the given bundle's or intent's
 * string form to the message.
 */
package net.renleria;

import android.content.Intent;
import android.os.Bundle;

public class Throw {

    public static void missingArgs(Bundle arguments) {
        throw new IllegalStateException("Intent missing args. " + arguments);
    }

    public static void intentMissingArgs(Intent intent) {
        throw new IllegalStateException("Intent missing args. " + intent);
    }

}
