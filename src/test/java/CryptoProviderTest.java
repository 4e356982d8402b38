/*
 * Checks that CryptoAlgorithmProvider can be installed in and looked up from
 * java.security.Security with its table filled in, and that VersionString accepts only well-formed
 * dotted numbers.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.security.Security;

import org.junit.Test;

public class CryptoProviderTest {

	@Test
	public void providerRegistersWithSecurity() {
		CryptoAlgorithmProvider provider = new CryptoAlgorithmProvider();
		// the window's init may have registered one already
		Security.removeProvider(provider.getName());
		// addProvider returns the 1-based position, or -1 when a provider of that name is already
		// installed, hence the removal above.
		assertTrue(Security.addProvider(provider) > 0);
		try {
			// Lookup goes by the constant providerName while removal uses getName, so the two must
			// agree.
			assertSame(provider, Security.getProvider(CryptoAlgorithmProvider.providerName));
			assertEquals(1.42, provider.getVersion(), 0);
			// the constructor's registration helpers fill the table, the numeric aliases too
			assertEquals(ServiceRegistry.encodedStrings[4] + ServiceRegistry.encodedStrings[660],
					provider.getProperty(ServiceRegistry.encodedStrings[8] + AlgorithmOids.fourthKeyAlgorithm));
			assertEquals(ServiceRegistry.encodedStrings[852],
					provider.getProperty(ServiceRegistry.encodedStrings[781] + KeyOids.serviceAlgorithm));
			assertEquals(ServiceRegistry.encodedStrings[590],
					provider.getProperty(ServiceRegistry.encodedStrings[570] + AdditionalOids.legacyAlgorithm));
		} finally {
			// Removed in finally so a failed assertion does not leave it installed for later tests
			// in the same JVM.
			Security.removeProvider(provider.getName());
		}
	}

	@Test
	public void versionStringsAcceptOnlyDottedNumbers() {
		assertEquals("1.3.6.1", new VersionString("1.3.6.1").toString());
		assertEquals(new VersionString("2.5"), new VersionString("2.5"));
		assertNotEquals(new VersionString("2.5"), new VersionString("2.50"));
		assertFalse(new VersionString("2.5").equals("2.5"));
		String[] rejected = {"3.1", "1", "1.", "1..2", "1.2.", "1.2a", "12.3"};
		for (int i = 0; i < rejected.length; i++) {
			try {
				new VersionString(rejected[i]);
				fail(rejected[i]);
			} catch (IllegalArgumentException expected) {
			}
		}
	}
}
