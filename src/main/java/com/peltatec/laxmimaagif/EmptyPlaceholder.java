/*
 * Declares an empty package-private class with no fields or behavior.
 */
package com.peltatec.laxmimaagif;

class EmptyPlaceholder {
    EmptyPlaceholder() {
    }
}
