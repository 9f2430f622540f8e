/*
 * Holds MIME header fields in insertion order and, alongside them, an index from lower-cased name
 * to the fields with that name, so lookups ignore case. add, removeByName and replace update both
 * structures together. The list fixes iteration order, and the index serves name lookups. Getters
 * return copies or read-only views, so callers cannot change either structure directly.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.http.entity.mime.MinimalField;

public class HeaderList implements Iterable<MinimalField> {

    private final List<MinimalField> headers;

    /**
     * Keys are names lower-cased with Locale.US. Each list keeps its fields in the same relative
     * order as headers.
     */
    private final Map<String, List<MinimalField>> headersByName;

    public HeaderList() {
        super();
        this.headers = new LinkedList<MinimalField>();
        this.headersByName = new HashMap<String, List<MinimalField>>();
    }

    public void add(final MinimalField header) {
        // Null is ignored rather than stored.
        if (header == null) {
            return;
        }
        final String name = header.getName().toLowerCase(Locale.US);
        List<MinimalField> list = this.headersByName.get(name);
        if (list == null) {
            list = new LinkedList<MinimalField>();
            this.headersByName.put(name, list);
        }
        // Duplicate names are kept, and each new field goes to the end of both its name list and
        // headers.
        list.add(header);

        this.headers.add(header);
    }

    public List<MinimalField> getAll() {
        return new ArrayList<MinimalField>(this.headers);
    }

    public MinimalField getFirst(final String name) {
        if (name == null) {
            return null;
        }
        final String key = name.toLowerCase(Locale.US);
        final List<MinimalField> list = this.headersByName.get(key);
        if (list == null || list.isEmpty()) {
            return null;
        } else {
            return list.get(0);
        }
    }

    public List<MinimalField> getAllByName(final String name) {
        if (name == null) {
            // A null name gives null, while an unknown name gives an empty immutable list.
            return null;
        }
        final String key = name.toLowerCase(Locale.US);
        final List<MinimalField> list = this.headersByName.get(key);
        if (list == null || list.isEmpty()) {
            return Collections.emptyList();
        } else {
            return new ArrayList<MinimalField>(list);
        }
    }

    public int removeByName(final String name) {
        if (name == null) {
            return 0;
        }
        final String key = name.toLowerCase(Locale.US);
        // Removing the index entry first yields the exact field objects to strip from headers. The
        // return value is how many were removed, or 0 when there were none.
        final List<MinimalField> list = this.headersByName.remove(key);
        if (list == null || list.isEmpty()) {
            return 0;
        } else {
            this.headers.removeAll(list);
            return list.size();
        }
    }

    public void replace(final MinimalField header) {
        if (header == null) {
            return;
        }
        final String name = header.getName().toLowerCase(Locale.US);
        final List<MinimalField> list = this.headersByName.get(name);
        // With no field of this name, replace acts like add and appends at the end.
        if (list == null || list.isEmpty()) {
            add(header);
            return;
        }

        list.clear();
        list.add(header);

        // index counts positions in the list as it was before removal. firstIndex is taken at the
        // first match, before anything earlier is removed, so it is still a valid insert position
        // after the loop.
        int index = 0;
        int firstIndex = -1;
        for (final Iterator<MinimalField> it = this.headers.iterator(); it.hasNext();) {
            final MinimalField current = it.next();
            if (current.getName().equalsIgnoreCase(header.getName())) {
                it.remove();
                if (firstIndex == -1) {
                    firstIndex = index;
                }
            }
            index++;
        }

        // [A1, B, A2] replaced with A3 becomes [A3, B], with A3 at A1's old position 0.
        this.headers.add(firstIndex, header);
    }

    @Override
    public Iterator<MinimalField> iterator() {
        // The read-only wrapper makes Iterator.remove throw UnsupportedOperationException.
        return Collections.unmodifiableList(this.headers).iterator();
    }

    @Override
    public String toString() {
        return this.headers.toString();
    }
}
