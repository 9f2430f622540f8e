/*
 * A pen stroke subtype that adds no members of its own.
 */
package unnamed;

public class EraserStroke extends PenStroke {
    
    
}
