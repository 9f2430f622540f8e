package unnamed;

/**
 * Both paths start empty and the file starts as a blank FileModel. onChanged does nothing
 * here.
 */
public class
FileEntry {
    public String targetPath 		= "";
	public String sourcePath 		= "";
	public BaseFileModel file = new FileModel();
	public void onChanged(String newValue){
		
	}
}
