// Stand-in for OpenFeint (a service that can't be had here): logs what it is asked and reaches no network.
package com.openfeint.api;

/** The game subclasses it with an empty body; nothing here calls it back. */
public class OpenFeintDelegate {
}
