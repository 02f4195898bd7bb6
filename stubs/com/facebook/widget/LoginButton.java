// Substituto do botao de login do Facebook SDK 3 (stubs/, ver README): so aparece na tela.
package com.facebook.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import java.util.List;

public class LoginButton extends Button {

	public LoginButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPublishPermissions(List<String> permissions) {
	}
}
