/*
 * Pairs two lists of file entries and reports their combined length. Both lists are kept by
 * reference, and size throws NullPointerException if either one is null.
 */
package unnamed;

import java.util.List;

public class 
FileListPair {
    private List<BaseFileModel> first;
    private List<BaseFileModel> second;
    public 
    FileListPair(List<BaseFileModel> f, List<BaseFileModel> s) {
        this.first  = f;
        this.second = s;
    }
    public List<BaseFileModel>
    getFirst() {
        return first;
    }
    public List<BaseFileModel>
    getSecond() {
        return second;
    }
    public int size() {
        return first.size() + second.size();
    }
}
