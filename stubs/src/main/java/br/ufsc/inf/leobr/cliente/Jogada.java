/*
 * Stand-in for the network client library's Jogada, which no registry serves: anything that one
 * player sends to the others of a match.
 */
package br.ufsc.inf.leobr.cliente;

import java.io.Serializable;

public interface Jogada extends Serializable {
}
