package school.lg.overseas.school.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * List helpers.
 */
public class ListUtil {

    /**
     * A copy of the list and of every element in it, made by serialization, so the elements must
     * be Serializable.
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> deepCopy(List<T> src) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(new ArrayList<>(src));
            out.close();
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
            return (List<T>) in.readObject();
        } catch (Exception e) {
            throw new IllegalArgumentException("list elements must be Serializable", e);
        }
    }
}
