import java.util.Collections;

// The string table of CryptoAlgorithmProvider, indices 0 to 881. Its strings are hidden
// like the rest of the project's: every entry reads blank.
public interface ServiceRegistry
{
	String[] encodedStrings = (String[]) Collections.nCopies(882, "").toArray(new String[0]);
}
