// Stand-in for the B4A runtime (no registry serves it): a random access file storing Java-serialized objects.
package anywheresoftware.b4a.randomaccessfile;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/** An object is stored at a position as its length (4 bytes) followed by its Java serialization. */
public class RandomAccessFile {
    private java.io.RandomAccessFile file;

    public void Initialize(String dir, String fileName, boolean readOnly) throws IOException {
        file = new java.io.RandomAccessFile(new java.io.File(dir, fileName), readOnly ? "r" : "rw");
    }

    public void WriteB4XObject(Object value, long position) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            // Java serialization here; B4A writes the B4XSerializator format, so files from either
            // can't be read by the other.
            out.writeObject(value);
        }
        file.seek(position);
        file.writeInt(bytes.size());
        file.write(bytes.toByteArray());
    }

    public Object ReadB4XObject(long position) throws IOException, ClassNotFoundException {
        file.seek(position);
        byte[] data = new byte[file.readInt()];
        file.readFully(data);
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            return in.readObject();
        }
    }

    /** Nothing to do: writes go straight to the file. */
    public void Flush() {
    }

    public void Close() throws IOException {
        file.close();
    }
}
