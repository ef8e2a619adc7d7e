package mil.af.cursorOnTarget;

import java.util.ArrayList;

/**
 * A Tree-structured set of nodes of the type field of CoT messages. Allows an
 * easy traversal through the hierarchy.
 * 
 * 
 */
class TypeTreeNode {

    /** This node's parent. */
    TypeTreeNode parent = null;

    /** This node's children. */
    ArrayList<TypeTreeNode> children = new ArrayList<TypeTreeNode>();

    /** This node's description. */
    String description;

    /** This node's term. */
    String term;

    /**
     * Constructor.
     * 
     * @param termValue
     *            sets this node's term.
     */
    TypeTreeNode(String termValue) {
        // Parent stays null until setParent is called, so the root of a tree has no parent.
        this.term = termValue;
        this.description = null;
    }

    /**
     * Returns the term of this node.
     * 
     * @return the term.
     */
    String getTerm() {
        return this.term;
    }

    /**
     * Sets the description for this Node.
     * 
     * @param descriptionValue
     *            the description to set
     * @throws IllegalArgumentException
     *             if the description to set is blank.
     */
    void setDescription(String descriptionValue)
            throws IllegalArgumentException {
        if (descriptionValue != null && descriptionValue.trim().length() == 0) {
            throw new IllegalArgumentException(
                    "cannot set description to a blank string value.");
        }
        description = descriptionValue;
    }

    /**
     * Returns the description of this node.
     * 
     * @return the description, or null if there is none.
     */
    String getDescription() {
        return this.description;
    }

    /**
     * Sets the parent of this node.
     * 
     * @param parentNode
     *            the parent of this node.
     */
    void setParent(TypeTreeNode parentNode) {
        this.parent = parentNode;
    }

    /**
     * Returns this Node's parent.
     * 
     * @return the parent of this node.
     */
    TypeTreeNode getParent() {
        return this.parent;
    }

    /**
     * Returns this node's child with the supplied term.
     * 
     * @param termValue
     *            the term of the Child to get.
     * @return the child with the supplied term, or null if there is none.
     */
    TypeTreeNode getChild(String termValue) {
        // Linear scan; extend keeps sibling terms unique, so at most one child can match. A null
        // term matches nothing.
        for (int i = 0; i < children.size(); i++) {
            if (children.get(i).getTerm().equals(termValue))
                return children.get(i);
        }

        return null;
    }

    /**
     * Returns all of this node's children.
     * 
     * @return the list of this node's children.
     */
    ArrayList<TypeTreeNode> getAllChildren() {
        // This is the live list, not a copy; adding through it skips the null, duplicate and
        // parent handling done by extend.
        return children;
    }

    /**
     * Creates a child with the supplied term and adds it to this node.
     * 
     * @param term
     *            the term of the child to add
     * @return the new TypeTreeNode with the supplied term.
     * @throws IllegalArgumentException
     *             if the term is null, or if a child with the same term
     *             already exists.
     * 
     */
    TypeTreeNode extend(String term) throws IllegalArgumentException {
        if (term == null)
            throw new IllegalArgumentException("Term cannot be null");

        if (this.getChild(term) == null) {
            TypeTreeNode newChild = new TypeTreeNode(term);
            // Setting the parent before adding keeps upward traversal from the new child working.
            newChild.setParent(this);
            children.add(newChild);
            return newChild;
        }
        // Reached only when a sibling with this term already exists.
        throw new IllegalArgumentException(
                "Node already has a child with that term.");
    }
}
