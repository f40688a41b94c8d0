package com.selmerel.savethetoys.patterns;

/**
 * Interface observadora. Tem que ter os métodos da classe observada e da interface do observador.
 */
public interface Observer extends IMethods {
  
}
