// Substituto dos metodos de requisicao do Facebook SDK 3 (stubs/, ver README).
package com.facebook;

public enum HttpMethod {
	GET, POST
}
