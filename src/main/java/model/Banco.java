/*
 * Holds the bank's stock of artworks for the game and deals them out. The constructor first builds
 * and shuffles a list of twenty Valor cards, then creates twenty Obra entries, each paired with
 * the card at the same position, and shuffles the artworks too. Each Obra therefore gets a random
 * Valor each game. Artworks leave the stock by id or from the front of the list. Returned artworks
 * are appended and the list is reshuffled, so the front-of-list draw stays random.
 */
package model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;

public class Banco implements Serializable {

	/**
	 * Artworks still held by the bank; its size decides whether the game can continue.
	 */
	ArrayList<Obra> obras;
	/**
	 * Shuffled card pool; only read while building obras, where card i goes to artwork i.
	 */
	ArrayList<Valor> cartas = new ArrayList<Valor>();
	
	public Banco() {
		obras = new ArrayList<Obra>();
		// Must run before geraObras, which reads cartas.get(0) through cartas.get(19) and would
		// fail on an empty list.
		geraCartas();
		geraObras();
	}

	private void geraObras() {
		obras.add(new Obra(1, "Mona Lisa", "/images/1.jpg", "Leonardo Da Vinci", cartas.get(0)));
		obras.add(new Obra(2, "Luncheon of the Boating Party", "/images/2.jpg",
				"Pierre Auguste Renoir", cartas.get(1)));
		obras.add(new Obra(3, "Starry Night", "/images/3.jpg", "Vincent Van Gogh",
				cartas.get(2)));
		obras.add(new Obra(4, "O Beijo", "/images/4.jpg", "Gustav Klimt", cartas.get(3)));
		obras.add(new Obra(5, "Dora Maar com gato",
				"/images/5.jpg", "Pablo Picasso", cartas.get(4)));
		obras.add(new Obra(6, "Woman with a Parasol", "/images/6.jpg", "Claude Monet",
				cartas.get(5)));
		obras.add(new Obra(7, "O Grito", "/images/7.jpg",
				"Edvard Munch", cartas.get(6)));
		obras.add(new Obra(8, "Retrato do artista sem barba",
				"/images/8.jpg", "Vincent Van Gogh", cartas.get(7)));
		obras.add(new Obra(9, "Garota com brinco de pérola ", "/images/9.jpg",
				"Jan Vermeer", cartas.get(8)));
		obras.add(new Obra(10, "Cafe Terrace at Night",
				"/images/10.jpg", "Vincent Van Gogh", cartas.get(9)));
		obras.add(new Obra(11, "A Persistência da Memória", "/images/11.jpg",
				"Salvador Dali", cartas.get(10)));
		obras.add(new Obra(12, "Retrato do Dr. Gachet",
				"/images/12.jpg", "Vincent Van Gogh", cartas.get(11)));
		obras.add(new Obra(13, "A Última Ceia", "/images/13.jpg",
				"Leonardo da Vinci", cartas.get(12)));
		obras.add(new Obra(14, "A Criação de Adão",
				"/images/14.jpg", "Michelangelo", cartas.get(13)));
		obras.add(new Obra(15, "O Nascimento de Vênus",
				"/images/15.jpg", "Sandro Botticelli", cartas.get(14)));
		obras.add(new Obra(16, "Guernica", "/images/16.jpg",
				"Pablo Picasso", cartas.get(15)));
		obras.add(new Obra(17, "Abaporu", "/images/17.jpg",
				"Tarsila do Amaral", cartas.get(16)));
		obras.add(new Obra(18, "Vênus ao Espelho", "/images/18.jpg",
				"Diego Velázquez", cartas.get(17)));
		obras.add(new Obra(19, "A Liberdade Guiando o Povo", 
				"/images/19.jpg", "Eugene Delacroix", cartas.get(18)));
		obras.add(new Obra(20, "Narcissus", "/images/20.jpg",
				"Caravaggio", cartas.get(19)));

		// Together with the earlier card shuffle this makes both the artwork-to-card pairing and
		// the deal order random.
		Collections.shuffle(obras);
	}
	
	public boolean hasObras(){
		
		if(obras.size() > 0){
			return true;
		}
		return false;
		
	}
	
	/**
	 * Matches by id rather than by reference, so the caller's instance may differ from the stored
	 * one. If several share an id, the last one found is removed. The participant receives the
	 * passed obra, not the stored entry.
	 */
	public void transfereObra(Participante p, Obra obra){
		
		Obra remover = null;
		
		for(Obra o : obras){
			
			if(o.getId() == obra.getId())
				remover = o;

		}
		
		obras.remove(remover);
		p.adicionaObra(obra);
		
	}
	
	/**
	 * Draws from index 0 of the already shuffled list. Callers should check hasObras first,
	 * because remove(0) on an empty ArrayList throws IndexOutOfBoundsException.
	 */
	public Obra transfereObra(Participante p){
		
		Obra obra = obras.remove(0);
		p.adicionaObra(obra);
		
		return obra;
		
	}
	
	public void adicionaObra(Obra obra){
		
		obras.add(obra);
		// Without this shuffle the returned artwork would sit at the end of the list instead of a
		// random position.
		Collections.shuffle(obras);
		
	}


	private void geraCartas() {
		
		cartas.add(new Valor(800));
		cartas.add(new Valor(650));
		cartas.add(new Valor(200));
		cartas.add(new Valor(340));
		cartas.add(new Valor(1000));
		cartas.add(new Valor(420));
		cartas.add(new Valor(880));
		cartas.add(new Valor(100));
		cartas.add(new Valor(220));
		cartas.add(new Valor(630));
		cartas.add(new Valor(760));
		cartas.add(new Valor(990));
		cartas.add(new Valor(300));
		cartas.add(new Valor(510));
		cartas.add(new Valor(600));
		cartas.add(new Valor(190));
		cartas.add(new Valor(490));
		cartas.add(new Valor(830));
		// Two of the twenty cards carry zero, so two artworks get a zero value.
		cartas.add(new Valor(0));
		cartas.add(new Valor(0));
		
		Collections.shuffle(cartas);
	}
	
}
