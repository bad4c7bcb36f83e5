package model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import model.casa.Casa;

/**
 * A player: name, turn flag, square, funds in thousands and the works held.
 */
public class Participante implements Serializable {

    String nome;
    boolean vez;
    Casa casa;
    int fundos = 1500;
    List<Obra> obras = new ArrayList<Obra>();

    public Participante(String nome) {
        this.nome = nome;
    }

    public String getNome() {
        return nome;
    }

    public boolean isVez() {
        return vez;
    }

    public void setVez(boolean vez) {
        this.vez = vez;
    }

    public Casa getCasa() {
        return casa;
    }

    public void setCasa(Casa casa) {
        this.casa = casa;
    }

    public int getFundos() {
        return fundos;
    }

    public void adicionaFundos(int valor) {
        fundos += valor;
    }

    public void removeFundos(int valor) {
        fundos -= valor;
    }

    public List<Obra> getObras() {
        return obras;
    }

    public void adicionaObra(Obra obra) {
        obras.add(obra);
    }

    /**
     * Finds the work by id, since a work received from the other player is a deserialized copy.
     */
    public void removeObra(Obra obra) {
        Obra remover = null;
        for (Obra o : obras) {
            if (o.getId() == obra.getId())
                remover = o;
        }
        obras.remove(remover);
    }

    /**
     * Funds plus the card values of the works held, which decides the winner.
     */
    public int getFundosTotal() {
        int total = fundos;
        for (Obra o : obras) {
            total += o.getCartaValor().getValor();
        }
        return total;
    }
}
