// Substituto dos estados de sessao do Facebook SDK 3 (stubs/, ver README).
package com.facebook;

public enum SessionState {
	OPENED, OPENED_TOKEN_UPDATED, CLOSED
}
