/*
 * Holds the shared format labels that the radio dialog lists; the array starts empty.
 */
package com.DrasaVik;

class Android {
    static String[] formats = new String[]{};
}
