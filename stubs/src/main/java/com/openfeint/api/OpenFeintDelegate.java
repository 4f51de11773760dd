// Stand-in for OpenFeint's delegate, told of the service's events; the game overrides none.
package com.openfeint.api;

public abstract class OpenFeintDelegate {
}
