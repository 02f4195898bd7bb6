package br.com.evvonex.bibliaquiz;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Liga a lista do placar as linhas item_jogador: nome, pontos e a imagem de estrelas do jogador.
 */
public class AdapterJogadoresListView extends BaseAdapter {

	private LayoutInflater mInflater;
	private ArrayList<ItemJogadorListView> itens;

	public AdapterJogadoresListView(Context context, ArrayList<ItemJogadorListView> itens) {
		this.itens = itens;
		mInflater = LayoutInflater.from(context);
	}//public AdapterJogadoresListView(Context context, ArrayList<ItemJogadorListView> itens)

	public int getCount() {
		return itens.size();
	}

	public ItemJogadorListView getItem(int position) {
		return itens.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View view, ViewGroup parent) {
		// Reaproveita a linha que a lista devolve, quando houver uma.
		if (view == null) {
			view = mInflater.inflate(R.layout.item_jogador, parent, false);
		}//if
		ItemJogadorListView item = itens.get(position);
		((TextView) view.findViewById(R.id.txtNome)).setText(item.getTexto());
		((TextView) view.findViewById(R.id.txtPontos)).setText(String.valueOf(item.getPontos()));
		((ImageView) view.findViewById(R.id.imgEstrelas)).setImageResource(item.getIconeEstrela());
		return view;
	}//public View getView(int position, View view, ViewGroup parent)

}//public class AdapterJogadoresListView extends BaseAdapter
