/*
 * Checks matching of a type by its root term, description lookup with fallback to the nearest
 * listed ancestor, rejection of malformed types, and editing and reverting the tree's
 * descriptions.
 */
package mil.af.cursorOnTarget;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;

public class CotTypeTreeTest {

	private final CotTypeTree tree = CotTypeTree.getInstance();

	@After
	public void restoreDefaultTree() {
		// Tests that set descriptions change the tree from getInstance, so each test ends by
		// restoring the defaults.
		tree.revertToDefaultTree();
	}

	@Test
	public void rootTypeMatchesFirstTerm() {
		assertTrue(RootType.ATOMS.matches("a-f-G"));
		// Only the whole first term counts: ab is not a, and an empty first term matches nothing.
		assertFalse(RootType.ATOMS.matches("ab-f"));
		assertTrue(RootType.REPLY.matches("y"));
		assertFalse(RootType.BITS.matches("--"));
	}

	@Test
	public void descriptionOfListedType() {
		assertEquals("Hostile air", tree.getDescription("a-h-A"));
		// Text after a semicolon is ignored when the type is looked up.
		assertEquals("Friendly ground", tree.getDescription("a-f-G;suffix", true));
	}

	@Test
	public void unlistedTypeFallsBackToNearestAncestor() {
		assertEquals("Hostile air", tree.getDescription("a-h-A-M-F"));
		// With the flag true, an unlisted type yields null instead of an ancestor's description.
		assertNull(tree.getDescription("a-h-A-M-F", true));
		assertEquals("Unknown", tree.getDescription("z-f"));
	}

	@Test
	public void maydayAndInvalidTypes() {
		assertEquals("MAYDAY", tree.getDescription("a-f-G-9-1-1"));
		assertThrows(IllegalArgumentException.class, () -> tree.setDescription("a-f-A-9-1-1", "x"));
		assertThrows(IllegalArgumentException.class, () -> tree.getDescription("a--f"));
		assertThrows(IllegalArgumentException.class, () -> tree.getDescription(null));
	}

	@Test
	public void customDescriptionsAndRevert() {
		assertFalse(tree.hasDescriptionInTree("a-h-A-M-F"));
		tree.setDescription("a-h-A-M-F", "Hostile fighter");
		assertTrue(tree.hasDescriptionInTree("a-h-A-M-F"));
		assertEquals("Hostile fighter", tree.getDescription("a-h-A-M-F", true));
		// A description of only whitespace is rejected.
		assertThrows(IllegalArgumentException.class, () -> tree.setDescription("a-h-A", " "));

		tree.clearDescription("a-h-A-M-F");
		assertFalse(tree.hasDescriptionInTree("a-h-A-M-F"));
		assertEquals("Hostile air", tree.getDescription("a-h-A-M-F"));

		tree.setDescription("a-h-A", "Enemy aircraft");
		tree.revertToDefaultTree();
		assertEquals("Hostile air", tree.getDescription("a-h-A"));
	}
}
