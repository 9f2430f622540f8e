/*
 * Holds the name, path, last-modified time and selection flag that file and folder entries share.
 * Each field is set only through its setter.
 */
package unnamed;

import java.io.File;

public abstract class 
BaseFileModel {
	
	private String name;
	private String path;
	private long 	lastModified;
	
	private boolean selected;
	
	public BaseFileModel() {
	}
	
	public long 
	getLastModified() {
		return lastModified;
	}
	public void 
	setLastModified(long lastModified) {
		this.lastModified = lastModified;
	}
	public String 
	getName() {
		return name;
	}
	public void 
	setName(String name) {
		this.name = name;
	}
	public String 
	getPath() {
		return path;
	}
	public void 
	setPath(String path) {
		this.path = path;
	}
	public boolean 
	isSelected() {
		return selected;
	}
	public void 
	setSelected(boolean selected) {
		this.selected = selected;
	}
	
	/**
	 * The path must be set first, because new File throws NullPointerException on a null path.
	 */
	public File toFile(){
		return new File(path);
	}
	
}
