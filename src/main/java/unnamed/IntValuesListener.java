package unnamed;

public interface IntValuesListener 
{
	
	public	void onValues(int code, int rest, int success);
}
