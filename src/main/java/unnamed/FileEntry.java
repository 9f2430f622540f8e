package unnamed;

/**
 * Label and value start empty and the file starts as a blank FileModel. onChanged does nothing
 * here.
 */
public class
FileEntry {
    public String label 		= "";
	public String value 		= "";
	public BaseFileModel file = new FileModel();
	public void onChanged(String newValue){
		
	}
}
