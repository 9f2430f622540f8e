/*
 * Callback that hands over a mode, a selected index and a color index together.
 */
package unnamed;

public interface IntValuesListener 
{
	
	public	void onValues(int mode, int selectedIndex, int colorIndex);
}
