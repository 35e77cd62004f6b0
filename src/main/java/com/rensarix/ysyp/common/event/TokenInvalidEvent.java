/*
 * Empty marker type with no fields or methods; its class alone carries the meaning.
 */
package com.rensarix.ysyp.common.event;

public class TokenInvalidEvent {
}
