package mil.af.cursorOnTarget;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Single JVM-wide tree of CoT type descriptions. Each node is one hyphen-separated type term, and
 * the path from the root spells the type.
 */
public class CotTypeTree {
	/**
	 * Created eagerly when the class loads, and the constructor reads /TypeTree.xml at that point.
	 */
	private static final CotTypeTree instance = new CotTypeTree();
	/**
	 * One or more word-character terms joined by '-', optionally followed by a single ';' suffix
	 * that contains no further ';'. Example: "a-f-G;x" is valid, and "a--f" is not.
	 */
	private static final Pattern TYPE_PATTERN = Pattern.compile("^\\w+(-\\w+)*(;[^;]*)?$");
	/**
	 * A type starting with term "a" that contains the consecutive terms "-9-1-1" anywhere after
	 * it. Example: "a-f-G-9-1-1".
	 */
	private static final Pattern MAYDAY_PATTERN = Pattern.compile("^a(-\\w+)*-9-1-1(-\\w+)*$");
	private TypeTreeNode root;
	
	// Private constructor to prevent instantiation from outside this class
	private CotTypeTree() {
		revertToDefaultTree();
	}
	
	/**
	 * 
	 * @return the instance of the CotTypeTree class that is part of this JVM
	 */
	public static CotTypeTree getInstance() {
		return instance;
	}
	
	private static boolean isMayday(String type) {
		Matcher matcher = MAYDAY_PATTERN.matcher(type);
		return matcher.matches();		
	}

	/**
	 * This function sets a description on the first empty node found or extends the type tree and sets the description on the new node at the end of the type path.<br>
	 * <br>
	 * **NOTE:** This function assumes the node parameter is not a node you want to set the description to.  The node parameter is really meant to be the root.
	 * 
	 * @param node the node to start from
	 * @param terms the type terms forming the path below the node
	 * @param description the description to set on the last node of the path
	 */
	private synchronized void addToTree(TypeTreeNode node, String[] terms, String description) {
			  // Error checking
		if (description != null && description.trim().length() == 0) {
			// A blank description is rejected, but null is accepted and is how clearDescription()
			// removes a description.
			throw new IllegalArgumentException("You may not set a type description to a blank value.");
		}
		
		TypeTreeNode currentNode = node;
		// Missing terms are created along the way, so setting a description on a new type grows
		// the tree to its full path.
		for (String currentTerm : terms) {
			TypeTreeNode nextNode = currentNode.getChild(currentTerm);
			if (nextNode != null) {
				// We traverse the tree terms that already exist
				currentNode = nextNode;
			} else {
				// We create a new tree node when a term does not exist yet on the tree
				currentNode = currentNode.extend(currentTerm);
			}
		}
		
		// The new description is setting the last term that was used to traverse the tree which is what we want
		currentNode.setDescription(description);
	}

	/**
	 *  Loads the pre-generated type tree from the TypeTree.xml resource.
	 */
	private void loadTypeTreeInstance() {
		// The resource is parsed one line at a time, not as XML. Each line must hold one "<term "
		// start tag or one "</term>" end tag.
		InputStream typeTreeStream = getClass().getResourceAsStream("/TypeTree.xml");
		Scanner scan = new Scanner(typeTreeStream).useDelimiter("\n");
		ArrayList<String> terms = new ArrayList<String>();
		while (scan.hasNext()) {
			String strLine = scan.next();
			if (strLine.startsWith("<term ")) {
				int typeStart = strLine.indexOf("value=");
				// 7 is the length of value=" and 13 below is the length of description=", so each
				// substring starts at the first character of the quoted value.
				String strType = strLine.substring(typeStart+7);
				strType = strType.substring(0, strType.indexOf("\""));
				// The term is pushed before addToTree, and it stays pushed even when the
				// description is blank. Nested terms therefore still sit under the right parent.
				terms.add(strType);
				
				int descriptionStart = strLine.indexOf("description=");
				String strDescription = strLine.substring(descriptionStart+13);
				strDescription = strDescription.substring(0, strDescription.indexOf("\""));
				try {
					addToTree(root, terms.toArray(new String[terms.size()]), strDescription);
				} catch (IllegalArgumentException e) {
					// terms with a blank description are skipped
				}
				
			}
			if (strLine.contains("</term>")) {
				// Each end tag pops the innermost term, keeping the path stack in step with the
				// nesting.
				terms.remove(terms.size()-1);
			}
		}
		scan.close();
		try {
			typeTreeStream.close();
		} catch (IOException e) {
			throw new RuntimeException();
		}
	}
	
	/**
	 * Call this function to unset any custom descriptions on a type and just make the type tree only have the pre-generated descriptions 
	 */
	public synchronized void revertToDefaultTree() {
			// Create a blank tree
			root = new TypeTreeNode("");
			// This is the fallback that getDescription returns when not even the first term of a
			// type matches.
			root.setDescription("Unknown");
			
			// The old root is dropped entirely, so every custom description and every
			// custom-created node is discarded.
			loadTypeTreeInstance();
	}

	static boolean isValidType(String type) {
		Matcher matcher = TYPE_PATTERN.matcher(type);
		return matcher.matches();
	}
	
	/**
	 * Check if the type string is valid.  If so return the first part before ';'<br>
	 * @param type the CoT type string to check
	 * @return the part of the type before ';'
	 */
	private String extractValidType(String type) {
		if (type == null) {
			throw new IllegalArgumentException("CoT type string is null.");
		}
		Matcher matcher = TYPE_PATTERN.matcher(type);
		if (!matcher.matches()) {
			throw new IllegalArgumentException("Invalid CoT type string.");
		}
		// The part after ';' is dropped, so tree lookups and MAYDAY checks see only the hyphenated
		// type.
		return type.split(";")[0];
	}

	public String getDescription(String type) {
		return getDescription(type, false);
	}
	/**
	 * Get a type's description.  It will return a null value if there is no description available.
	 * 
	 * @param type Type to get a description from
	 * @param explicitMatch If true, will only return a description if there is a description set specifically for this full type. It will return null if no such description exists.
	 * @return a String with the type's description
	 */
	public synchronized String getDescription(String type, boolean explicitMatch) {
		type = extractValidType(type);
		// MAYDAY is decided by pattern before the tree is consulted, so no stored description can
		// override it.
		if (isMayday(type)) {
			return "MAYDAY";
		}
		
		TypeTreeNode currentNode = root;
		String bestDescription = root.getDescription();
		String[] terms = type.split("-");
		for (String currentTerm : terms) {	
			TypeTreeNode nextNode = currentNode.getChild(currentTerm);
			if (nextNode != null) {
				// We found a matching term
				currentNode = nextNode;
				String description = currentNode.getDescription();
				// Without explicitMatch this keeps the deepest non-null description along the
				// matched prefix. With explicitMatch it always takes the current node's
				// description, even null. Example: if only "a" has a description, "a-f-X" returns
				// it normally but returns null with explicitMatch.
				if (description != null || explicitMatch) {
					bestDescription = description;
				}
			} else {
				// No node exists for this term
				if (explicitMatch) {
					// An unmatched term under explicitMatch means the full type has no node of its
					// own, so the result is null.
					bestDescription = null;
				}
				break;
			}
		}
		
		return bestDescription;
	}

	/**
	 * This allows you to set a custom description to a type
	 * 
	 * @param type CoT type (see type parameter in CotEvent class)
	 * @param description the description to associate with this type
	 */
	public synchronized void setDescription(String type, String description) {
		type = extractValidType(type);
		if (isMayday(type)) {
			throw new IllegalArgumentException("MAYDAY types may not have their descriptions changed.");
		}
		String[] terms = type.split("-");
		addToTree(root, terms, description);
	}

	/**
	 * Clear a custom description
	 * 
	 * @param type CoT type (see type parameter in CotEvent class)
	 */
	public synchronized void clearDescription(String type) {
		// This also creates the type's path in the tree if it did not exist, and MAYDAY types are
		// rejected here as well.
		setDescription(type, null);
	}
	
	/**
	 * This reports only a description stored on the exact node. Ancestor fallbacks and the MAYDAY
	 * rule do not count.
	 */
	public synchronized boolean hasDescriptionInTree(String type) {
		type = extractValidType(type);
		TypeTreeNode currentNode = root;
		String[] terms = type.split("-");
		for (String currentTerm : terms) {
			currentNode = currentNode.getChild(currentTerm);
			if (currentNode == null) {
				return false;
			}
		}
		// An existing node with a null description counts as having no description.
		if (currentNode.getDescription() != null) {
			return true;
		}
		return false;
	}
}
