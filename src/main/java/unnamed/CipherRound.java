/*
 * Runs one fixed Boolean circuit over the integer words held in a shared CipherState, as one
 * implementation of RoundFunction. The constructor keeps a reference to the state. Each call to
 * transform rewrites a long, fixed sequence of that object's fields using only AND, OR, XOR, AND-NOT
 * and NOT, with no loops or branches. Every field serves in turn as input, scratch space and
 * output, so the order of the statements is the data flow: moving or dropping a line changes which
 * value later lines see. Repeated calls keep transforming the same state object, so the result
 * depends on how many rounds run and in what order.
 */
package unnamed;

/**
 * Holds nothing of its own beyond the CipherState reference. Every effect of a round lands in that
 * shared object, so two CipherRound instances built on the same state change each other's inputs.
 */
final class CipherRound implements RoundFunction {

    /**
     * Not final, but never reassigned in this class, so it keeps the constructor's reference for
     * the life of the round. A null is not rejected at construction; the first field access in
     * transform would then throw NullPointerException.
     */
    private CipherState state;

    /**
     * Stores the caller's object itself, since assigning an object reference does not copy it.
     * Changes made by transform are therefore visible to every other holder of that CipherState, and
     * their changes are read by the next call.
     */
    CipherRound(CipherState state) {
        this.state = state;
    }

    // Unrolled bitsliced Boolean circuit over the shared state words; the arrays are not read.
    @Override
    public final void transform(byte[] key, byte[] data) {

        // Each statement is one gate applied to every bit position of the words at once: bit i of
        // the result depends only on bit i of the operands. One-lane trace of the first four lines
        // with word1=1, word2=1, word3=0, word4=0, word5=0: word0=1&1=1, then 0^1=1, then 1|0=1,
        // then 1&~0=1.
        state.word0 = state.word1 & state.word2;
        state.word0 = state.word3 ^ state.word0;
        state.word0 = state.word0 | state.word4;
        state.word0 = state.word0 & ~ state.word5;
        // The form a & ~b keeps the bits of a where b is clear; for example 0b1100 & ~0b1010 is
        // 0b0100. word1 is never assigned anywhere in transform, so it stays a fixed mask for every
        // line that reads it.
        state.word6 = state.word1 & ~ state.word7;
        state.word6 = state.word8 ^ state.word6;
        // The pattern x = value ^ x folds a computed value into a field that already holds data
        // instead of replacing it. With word6=0b0110 and word9=0b0011 the new word9 is 0b0101. The
        // neighbouring updates of word12, word13, word15 and word17 follow the same pattern.
        state.word9 = state.word6 ^ state.word9;
        state.word0 = state.word9 ^ state.word0;
        // word10 is both operand and destination, so its incoming value is used up here. Any later
        // line that reads word10 sees the new value, not the one it held on entry.
        state.word10 = state.word1 & ~ state.word10;
        state.word10 = state.word11 ^ state.word10;
        state.word12 = state.word10 ^ state.word12;
        state.word13 = state.word12 ^ state.word13;
        // word12 has just been XORed into word13 and is now reused as scratch. The update of
        // word13 must stay above this line; otherwise word13 would receive word1 & ~word7 instead.
        state.word12 = state.word1 & ~ state.word7;
        state.word12 = state.word2 ^ state.word12;
        state.word14 = state.word12 ^ state.word14;
        state.word15 = state.word14 ^ state.word15;
        state.word14 = state.word1 & ~ state.word8;
        state.word16 = state.word14 ^ state.word16;
        state.word17 = state.word16 ^ state.word17;
        // word3 is rewritten in place twice. It is first combined with word1 and word18 and folded
        // into word19, then narrowed by word4 and XORed with word20. The intermediate value
        // survives only in word19. word3 is next read once word54 is ready, where it becomes a
        // masked input.
        state.word3 = state.word1 & state.word3;
        state.word3 = state.word18 ^ state.word3;
        state.word19 = state.word3 ^ state.word19;
        state.word3 = state.word4 & state.word3;
        state.word3 = state.word20 ^ state.word3;
        // word21 is built as a chain: toggle by word1, AND-NOT into word4, XOR with word22, OR
        // with word5, then XOR with the freshly updated word19. Because word19 is read after its
        // update above, these two groups cannot swap order.
        state.word21 = state.word21 ^ state.word1;
        state.word21 = state.word4 & ~ state.word21;
        state.word21 = state.word22 ^ state.word21;
        state.word21 = state.word5 | state.word21;
        state.word21 = state.word19 ^ state.word21;
        // Starts a chain of accumulations word23, word25, word26, word27, each XORing the previous
        // result into the next field. word27 ends up holding the XOR of the incoming values of
        // word23, word24, word25, word26 and word27.
        state.word23 = state.word24 ^ state.word23;
        state.word25 = state.word23 ^ state.word25;
        state.word26 = state.word25 ^ state.word26;
        state.word27 = state.word26 ^ state.word27;
        // From here word27, word28, word29 and word31 act as the inputs of a larger group. word23
        // to word26 are recycled as temporaries; their incoming values have already been consumed
        // by the chain above.
        state.word26 = state.word28 | state.word27;
        state.word25 = state.word29 | state.word26;
        state.word23 = state.word26 & ~ state.word28;
        state.word26 = state.word26 & ~ state.word29;
        state.word26 = state.word27 ^ state.word26;
        state.word24 = state.word27 & state.word28;
        // word29 | word24 is computed three times (into word19, word23 and word20) and word24 &
        // ~word29 twice. Each copy feeds a different chain. word24 and word29 are unchanged in
        // between, so the copies are equal.
        state.word19 = state.word29 | state.word24;
        state.word19 = state.word23 ^ state.word19;
        state.word30 = state.word19 ^ state.word30;
        state.word23 = state.word29 | state.word24;
        state.word23 = state.word24 ^ state.word23;
        state.word22 = state.word24 & ~ state.word29;
        state.word20 = state.word29 | state.word24;
        state.word20 = state.word31 & state.word20;
        // The first two lines give (word24 & ~word29) ^ word24, which per bit equals word24 &
        // word29. The third clears word31 wherever that is set, so word18 ends as word31 &
        // ~(word24 & word29). Example lane word24=1, word29=1, word31=1: 0, then 1, then 1&~1=0.
        state.word18 = state.word24 & ~ state.word29;
        state.word18 = state.word24 ^ state.word18;
        state.word18 = state.word31 & ~ state.word18;
        // word24 takes a new role as word32 & ~word27 and is read by several chains below. word34
        // and word35 are never assigned in transform, and word32 is rewritten only much later, so
        // all three act as fixed inputs here.
        state.word24 = state.word32 & ~ state.word27;
        state.word33 = state.word24 ^ state.word33;
        state.word33 = state.word34 | state.word33;
        state.word16 = state.word35 & ~ state.word24;
        state.word16 = state.word24 ^ state.word16;
        state.word16 = state.word16 & ~ state.word34;
        state.word14 = state.word35 & ~ state.word24;
        state.word14 = state.word27 ^ state.word14;
        state.word33 = state.word14 ^ state.word33;
        state.word14 = state.word35 & ~ state.word24;
        state.word12 = state.word27 | state.word24;
        state.word2 = state.word12 & ~ state.word34;
        state.word36 = state.word12 ^ state.word36;
        state.word10 = state.word12 ^ state.word35;
        state.word12 = state.word35 & state.word12;
        state.word12 = state.word24 ^ state.word12;
        state.word11 = state.word12 & ~ state.word34;
        state.word9 = state.word35 & ~ state.word27;
        state.word6 = state.word34 | state.word9;
        state.word6 = state.word10 ^ state.word6;
        state.word6 = state.word37 | state.word6;
        // word10 = word27 ^ word28 is the shared difference that the next group combines with
        // word29, word31 and word40. word40 is read here as an input and is not updated until
        // after word43 is formed.
        state.word10 = state.word27 ^ state.word28;
        state.word38 = state.word10 & ~ state.word29;
        state.word38 = state.word27 ^ state.word38;
        state.word39 = state.word31 & ~ state.word10;
        state.word39 = state.word26 ^ state.word39;
        state.word39 = state.word40 & ~ state.word39;
        state.word25 = state.word10 ^ state.word25;
        state.word25 = state.word31 & ~ state.word25;
        state.word25 = state.word38 ^ state.word25;
        state.word38 = state.word10 & ~ state.word29;
        state.word38 = state.word28 ^ state.word38;
        state.word26 = state.word31 & ~ state.word38;
        state.word26 = state.word27 ^ state.word26;
        state.word26 = state.word40 & state.word26;
        state.word26 = state.word30 ^ state.word26;
        state.word38 = state.word31 & ~ state.word38;
        state.word38 = state.word23 ^ state.word38;
        state.word38 = state.word40 & ~ state.word38;
        state.word23 = state.word31 & ~ state.word10;
        state.word23 = state.word19 ^ state.word23;
        state.word23 = state.word40 & state.word23;
        state.word23 = state.word25 ^ state.word23;
        state.word25 = state.word34 | state.word23;
        state.word23 = state.word23 & state.word34;
        state.word22 = state.word10 ^ state.word22;
        state.word18 = state.word22 ^ state.word18;
        state.word39 = state.word18 ^ state.word39;
        state.word18 = state.word34 | state.word39;
        state.word18 = state.word26 ^ state.word18;
        // word41 and word43 receive the results of this group by XOR, so both keep information
        // from their previous contents. word18 saves word42 ^ word41; that value is not
        // overwritten before it is read again much further down.
        state.word41 = state.word18 ^ state.word41;
        state.word18 = state.word42 ^ state.word41;
        state.word39 = state.word34 & state.word39;
        state.word39 = state.word26 ^ state.word39;
        state.word43 = state.word39 ^ state.word43;
        // The newly updated word43 becomes the mask for the following lines. It is ANDed or
        // AND-NOTed with word44, word47, word48, word50 and word53, so each bit of word43 decides,
        // lane by lane, which operand contributes.
        state.word44 = state.word43 & state.word44;
        state.word44 = state.word45 ^ state.word44;
        state.word46 = state.word44 ^ state.word46;
        state.word44 = state.word43 ^ state.word47;
        state.word45 = state.word47 & state.word43;
        state.word48 = state.word43 & ~ state.word48;
        state.word48 = state.word49 ^ state.word48;
        state.word40 = state.word48 ^ state.word40;
        state.word48 = state.word47 & ~ state.word43;
        state.word49 = state.word47 & ~ state.word43;
        state.word50 = state.word43 & ~ state.word50;
        state.word50 = state.word51 ^ state.word50;
        state.word52 = state.word50 ^ state.word52;
        state.word50 = state.word47 & state.word43;
        state.word53 = state.word53 & ~ state.word43;
        state.word53 = state.word51 ^ state.word53;
        // word53 also XORs in word32 as it stands before word32's later rewrite. Moving this line
        // below that rewrite would change the result.
        state.word53 = state.word53 ^ state.word32;
        state.word20 = state.word22 ^ state.word20;
        state.word38 = state.word20 ^ state.word38;
        state.word25 = state.word38 ^ state.word25;
        // word54 is formed from the accumulated outputs XORed into its own old value. It then
        // serves as the mask that selects, per bit, how word15, word13, word17 and word3 are
        // updated.
        state.word54 = state.word25 ^ state.word54;
        state.word15 = state.word54 & state.word15;
        state.word15 = state.word55 ^ state.word15;
        state.word56 = state.word15 ^ state.word56;
        state.word13 = state.word54 & state.word13;
        state.word13 = state.word21 ^ state.word13;
        state.word57 = state.word13 ^ state.word57;
        state.word17 = state.word54 & ~ state.word17;
        state.word17 = state.word58 ^ state.word17;
        state.word59 = state.word17 ^ state.word59;
        // The same AND of word59 and word52 is stored in four fields. Each copy is later changed
        // separately: word21 with word90, word58 with word74, word13 with word14 and word17 with
        // word98. Each field therefore needs its own copy at this point.
        state.word17 = state.word59 & state.word52;
        state.word58 = state.word59 & state.word52;
        state.word13 = state.word59 & state.word52;
        state.word21 = state.word59 & state.word52;
        state.word3 = state.word54 & ~ state.word3;
        state.word3 = state.word0 ^ state.word3;
        state.word28 = state.word3 ^ state.word28;
        state.word3 = state.word40 | state.word28;
        state.word23 = state.word38 ^ state.word23;
        // word60 is updated from the word38/word23 chain and then drives roughly forty lines. A
        // pair such as word63 = word63 & word60; word63 = word64 ^ word63 takes the bits of word63
        // where word60 is 1 and XORs them with word64. Lane example: word60=1, word63=1, word64=0
        // gives 1; with word60=0 the result is just word64.
        state.word60 = state.word23 ^ state.word60;
        state.word61 = state.word61 & state.word60;
        state.word61 = state.word62 ^ state.word61;
        state.word63 = state.word63 & state.word60;
        state.word63 = state.word64 ^ state.word63;
        // word65 is never assigned in transform. Throughout this section it is used as a second
        // mask, ORed or AND-NOTed into nearly every result after word60 has acted.
        state.word63 = state.word63 & ~ state.word65;
        state.word63 = state.word61 ^ state.word63;
        state.word61 = state.word60 & ~ state.word66;
        state.word61 = state.word67 ^ state.word61;
        state.word61 = state.word61 | state.word65;
        state.word67 = state.word60 & ~ state.word68;
        state.word67 = state.word69 ^ state.word67;
        state.word67 = state.word67 | state.word65;
        state.word70 = state.word60 & ~ state.word70;
        state.word70 = state.word68 ^ state.word70;
        state.word70 = state.word65 & state.word70;
        state.word71 = state.word71 & state.word60;
        state.word71 = state.word72 ^ state.word71;
        state.word62 = state.word60 | state.word62;
        state.word62 = state.word66 ^ state.word62;
        state.word61 = state.word62 ^ state.word61;
        state.word70 = state.word62 ^ state.word70;
        // XORing word60 into word73 toggles word73 exactly where word60 is set. word69 gets the
        // same treatment further down.
        state.word73 = state.word73 ^ state.word60;
        state.word67 = state.word73 ^ state.word67;
        state.word74 = state.word60 & state.word74;
        state.word74 = state.word64 ^ state.word74;
        state.word74 = state.word74 | state.word65;
        state.word74 = state.word71 ^ state.word74;
        state.word71 = state.word69 & ~ state.word60;
        state.word71 = state.word65 | state.word71;
        state.word64 = state.word60 & ~ state.word64;
        state.word64 = state.word75 ^ state.word64;
        state.word71 = state.word64 ^ state.word71;
        state.word64 = state.word60 & ~ state.word76;
        state.word64 = state.word77 ^ state.word64;
        state.word64 = state.word64 & ~ state.word65;
        state.word69 = state.word69 ^ state.word60;
        state.word64 = state.word69 ^ state.word64;
        state.word78 = state.word60 & ~ state.word78;
        state.word78 = state.word79 ^ state.word78;
        state.word78 = state.word65 | state.word78;
        state.word80 = state.word60 & state.word80;
        state.word80 = state.word81 ^ state.word80;
        state.word78 = state.word80 ^ state.word78;
        // word80 and word81 both start from word35 & ~word27, using the word27 produced by the
        // accumulation chain earlier. word27 keeps that value until a much later XOR updates it
        // again.
        state.word80 = state.word35 & ~ state.word27;
        state.word81 = state.word35 & ~ state.word27;
        state.word81 = state.word24 ^ state.word81;
        state.word81 = state.word81 & ~ state.word34;
        state.word79 = state.word32 | state.word27;
        // word35 & ~word79 is taken three times, into word69, word77 and word24, while word79 =
        // word32 | word27 stays unchanged in between. word79 is afterwards overwritten with word32
        // & word27.
        state.word69 = state.word35 & ~ state.word79;
        state.word77 = state.word35 & ~ state.word79;
        state.word77 = state.word24 ^ state.word77;
        state.word24 = state.word35 & ~ state.word79;
        state.word24 = state.word79 ^ state.word24;
        state.word79 = state.word32 & state.word27;
        state.word75 = state.word27 & ~ state.word32;
        state.word81 = state.word75 ^ state.word81;
        state.word81 = state.word37 | state.word81;
        state.word81 = state.word33 ^ state.word81;
        state.word33 = state.word35 & ~ state.word75;
        state.word33 = state.word75 ^ state.word33;
        state.word33 = state.word34 & ~ state.word33;
        state.word33 = state.word9 ^ state.word33;
        state.word33 = state.word37 | state.word33;
        state.word9 = state.word27 & ~ state.word75;
        state.word73 = state.word34 | state.word9;
        state.word82 = state.word9 ^ state.word82;
        state.word6 = state.word82 ^ state.word6;
        state.word82 = state.word35 & state.word75;
        state.word82 = state.word75 ^ state.word82;
        state.word62 = state.word82 & state.word34;
        state.word62 = state.word9 ^ state.word62;
        state.word62 = state.word37 | state.word62;
        state.word2 = state.word82 ^ state.word2;
        state.word2 = state.word37 | state.word2;
        state.word9 = state.word34 | state.word82;
        state.word9 = state.word12 ^ state.word9;
        state.word62 = state.word9 ^ state.word62;
        state.word73 = state.word82 ^ state.word73;
        state.word73 = state.word73 & ~ state.word37;
        // word82 = word32 ^ word27 is kept as an operand for several later groups. It is also the
        // field that the last statement of transform rewrites.
        state.word82 = state.word32 ^ state.word27;
        state.word14 = state.word82 ^ state.word14;
        state.word14 = state.word14 & ~ state.word34;
        state.word14 = state.word24 ^ state.word14;
        state.word73 = state.word14 ^ state.word73;
        state.word73 = state.word83 & ~ state.word73;
        state.word73 = state.word62 ^ state.word73;
        // word84 is the next pivot. Combined with word1, word54 and word86, its fresh value is
        // ANDed into most lines up to the update of word90. word85 is ORed in as a further mask,
        // using the value it holds before its own update much later.
        state.word84 = state.word73 ^ state.word84;
        state.word73 = state.word1 & state.word84;
        state.word73 = state.word73 & ~ state.word54;
        state.word73 = state.word85 | state.word73;
        // word62 and word9 capture word86 ^ word84 and word86 & ~word84. word86 itself changes
        // only much later, so every reader in between sees its value from entry.
        state.word62 = state.word86 ^ state.word84;
        state.word14 = state.word1 & state.word62;
        state.word24 = state.word62 ^ state.word1;
        state.word9 = state.word86 & ~ state.word84;
        state.word12 = state.word1 & state.word9;
        state.word12 = state.word86 ^ state.word12;
        state.word66 = state.word12 | state.word54;
        state.word66 = state.word86 ^ state.word66;
        state.word66 = state.word85 | state.word66;
        state.word68 = state.word1 & state.word9;
        state.word23 = state.word54 & ~ state.word68;
        state.word23 = state.word86 ^ state.word23;
        state.word38 = state.word54 & ~ state.word68;
        state.word38 = state.word62 ^ state.word38;
        state.word68 = state.word54 & state.word68;
        state.word68 = state.word1 ^ state.word68;
        state.word68 = state.word68 & ~ state.word85;
        state.word68 = state.word38 ^ state.word68;
        state.word38 = state.word1 & ~ state.word9;
        state.word38 = state.word84 ^ state.word38;
        state.word0 = state.word1 & ~ state.word84;
        state.word0 = state.word84 ^ state.word0;
        state.word15 = state.word0 & ~ state.word54;
        state.word15 = state.word1 ^ state.word15;
        state.word15 = state.word85 | state.word15;
        state.word0 = state.word0 & ~ state.word54;
        // Results built while word60 was the pivot (word67, word74, word63, word64) are each
        // masked by word84 and XORed into a state field here and below: word29, word162, word87
        // and word89. This is how the two sections feed forward.
        state.word67 = state.word84 & ~ state.word67;
        state.word67 = state.word70 ^ state.word67;
        state.word29 = state.word67 ^ state.word29;
        // These lines derive the two-input combinations of word57 and word29 that later lines
        // need: XOR, AND, AND-NOT in both directions and OR. Lane example with word57=1, word29=0:
        // word67=1, word70=0, word55=0, word25=0, word20=1, word22=1, word51=1.
        state.word67 = state.word57 ^ state.word29;
        state.word70 = state.word57 & state.word29;
        state.word55 = state.word29 & ~ state.word70;
        state.word25 = state.word29 & ~ state.word57;
        state.word20 = state.word57 | state.word29;
        state.word22 = state.word20 & ~ state.word29;
        state.word51 = state.word57 & ~ state.word29;
        state.word74 = state.word84 & ~ state.word74;
        state.word74 = state.word61 ^ state.word74;
        // word162 is updated here. It is then used as a mask by many lines after word90 is formed,
        // and it is later paired with word153.
        state.word162 = state.word74 ^ state.word162;
        state.word74 = state.word84 & state.word86;
        state.word74 = state.word1 & state.word74;
        state.word74 = state.word9 ^ state.word74;
        state.word74 = state.word54 & state.word74;
        // word61 = word86 | word84 is read by the word39, word9 and word14 chains before being
        // replaced. Just above, word74 became word54 & ((word84 & word86 & word1) ^ word9) through
        // four in-place steps.
        state.word61 = state.word86 | state.word84;
        state.word39 = state.word1 & ~ state.word61;
        state.word39 = state.word9 ^ state.word39;
        state.word39 = state.word39 & ~ state.word54;
        state.word9 = state.word61 ^ state.word1;
        state.word74 = state.word9 ^ state.word74;
        state.word66 = state.word74 ^ state.word66;
        state.word14 = state.word61 ^ state.word14;
        state.word14 = state.word14 | state.word54;
        state.word14 = state.word12 ^ state.word14;
        state.word63 = state.word84 & ~ state.word63;
        state.word63 = state.word78 ^ state.word63;
        state.word87 = state.word63 ^ state.word87;
        state.word63 = state.word1 & ~ state.word84;
        state.word63 = state.word54 & ~ state.word63;
        state.word78 = state.word1 & state.word84;
        state.word78 = state.word62 ^ state.word78;
        state.word78 = state.word78 | state.word54;
        state.word78 = state.word86 ^ state.word78;
        state.word78 = state.word78 & ~ state.word85;
        state.word78 = state.word14 ^ state.word78;
        state.word78 = state.word65 & ~ state.word78;
        state.word78 = state.word66 ^ state.word78;
        state.word88 = state.word78 ^ state.word88;
        state.word64 = state.word84 & ~ state.word64;
        state.word64 = state.word71 ^ state.word64;
        state.word89 = state.word64 ^ state.word89;
        // word64 is reset to word84 & ~word86, and the next line takes word84 & ~word64, which per
        // bit equals word84 & word86. Example: word84=1, word86=1 gives word64=0, then word71=1.
        state.word64 = state.word84 & ~ state.word86;
        state.word71 = state.word84 & ~ state.word64;
        state.word71 = state.word54 & ~ state.word71;
        state.word71 = state.word85 | state.word71;
        state.word71 = state.word23 ^ state.word71;
        state.word71 = state.word65 & ~ state.word71;
        state.word0 = state.word64 ^ state.word0;
        state.word0 = state.word85 | state.word0;
        state.word0 = state.word39 ^ state.word0;
        state.word0 = state.word65 & state.word0;
        state.word0 = state.word68 ^ state.word0;
        // word90 is the next pivot. The block that follows builds many AND and XOR combinations of
        // word90, word52, word59 and word57, most of them masked by word162 either directly or
        // through AND-NOT.
        state.word90 = state.word0 ^ state.word90;
        // word0 = word90 & word52 is read in word59 & word0 twice (into word68 and word39), then
        // by word26 and word92. It is overwritten only after word92 has consumed it.
        state.word0 = state.word90 & state.word52;
        state.word68 = state.word59 & state.word0;
        state.word68 = state.word90 ^ state.word68;
        state.word68 = state.word162 & ~ state.word68;
        state.word39 = state.word59 & state.word0;
        state.word23 = state.word59 & ~ state.word90;
        state.word23 = state.word52 ^ state.word23;
        state.word23 = state.word23 | state.word162;
        state.word78 = state.word90 & state.word57;
        state.word66 = state.word57 & ~ state.word78;
        state.word21 = state.word90 ^ state.word21;
        state.word14 = state.word59 & ~ state.word90;
        state.word62 = state.word90 & ~ state.word57;
        state.word74 = state.word52 ^ state.word90;
        state.word9 = state.word59 & ~ state.word74;
        state.word9 = state.word52 ^ state.word9;
        state.word9 = state.word162 & state.word9;
        state.word9 = state.word90 ^ state.word9;
        state.word26 = state.word59 & ~ state.word74;
        state.word26 = state.word0 ^ state.word26;
        state.word26 = state.word26 & ~ state.word162;
        state.word10 = state.word59 & state.word74;
        state.word19 = state.word59 & state.word74;
        state.word58 = state.word74 ^ state.word58;
        state.word58 = state.word58 & ~ state.word162;
        state.word30 = state.word59 & ~ state.word74;
        state.word91 = state.word90 & state.word89;
        state.word92 = state.word52 | state.word90;
        state.word14 = state.word92 ^ state.word14;
        state.word93 = state.word14 | state.word162;
        state.word93 = state.word19 ^ state.word93;
        state.word68 = state.word14 ^ state.word68;
        state.word92 = state.word59 & ~ state.word92;
        state.word92 = state.word0 ^ state.word92;
        state.word58 = state.word92 ^ state.word58;
        state.word92 = state.word162 & state.word92;
        state.word0 = state.word57 & ~ state.word90;
        state.word14 = state.word52 & ~ state.word90;
        state.word10 = state.word14 ^ state.word10;
        state.word23 = state.word10 ^ state.word23;
        state.word10 = state.word14 | state.word162;
        state.word94 = state.word59 & ~ state.word14;
        state.word13 = state.word14 ^ state.word13;
        state.word95 = state.word13 & ~ state.word162;
        state.word95 = state.word21 ^ state.word95;
        state.word13 = state.word13 & ~ state.word162;
        state.word13 = state.word52 ^ state.word13;
        // word14 is widened in place. Before this line it holds word52 & ~word90, so ORing word90
        // gives a value that per bit equals word52 | word90.
        state.word14 = state.word14 | state.word90;
        state.word96 = state.word59 & state.word14;
        state.word96 = state.word96 & ~ state.word162;
        state.word30 = state.word14 ^ state.word30;
        state.word30 = state.word162 & state.word30;
        state.word30 = state.word19 ^ state.word30;
        state.word19 = state.word59 & state.word14;
        state.word19 = state.word14 ^ state.word19;
        state.word19 = state.word19 & ~ state.word162;
        state.word19 = state.word21 ^ state.word19;
        state.word21 = state.word90 | state.word57;
        state.word14 = state.word21 & ~ state.word57;
        state.word97 = state.word89 | state.word14;
        state.word98 = state.word90 & ~ state.word52;
        state.word39 = state.word98 ^ state.word39;
        state.word92 = state.word39 ^ state.word92;
        state.word39 = state.word39 & ~ state.word162;
        state.word39 = state.word90 ^ state.word39;
        state.word94 = state.word98 ^ state.word94;
        state.word10 = state.word94 ^ state.word10;
        state.word94 = state.word59 & state.word98;
        state.word94 = state.word74 ^ state.word94;
        state.word96 = state.word94 ^ state.word96;
        state.word17 = state.word98 ^ state.word17;
        state.word94 = state.word17 & ~ state.word162;
        state.word94 = state.word98 ^ state.word94;
        state.word17 = state.word17 & ~ state.word162;
        state.word17 = state.word59 ^ state.word17;
        // word98 is overwritten with word90 ^ word57 only after its value word90 & ~word52 has
        // been folded into word39, word94 and word17.
        state.word98 = state.word90 ^ state.word57;
        state.word74 = state.word1 & state.word64;
        state.word63 = state.word74 ^ state.word63;
        state.word63 = state.word63 & ~ state.word85;
        state.word74 = state.word54 & ~ state.word64;
        state.word74 = state.word24 ^ state.word74;
        state.word63 = state.word74 ^ state.word63;
        state.word71 = state.word63 ^ state.word71;
        // word71 ends as its masked chain XORed with word35, so the input word35 enters word71
        // directly. word71 then acts as a mask against word37 and word27 in the selection block
        // further on.
        state.word71 = state.word71 ^ state.word35;
        state.word64 = state.word1 & ~ state.word64;
        state.word64 = state.word61 ^ state.word64;
        state.word61 = state.word54 & ~ state.word64;
        state.word61 = state.word38 ^ state.word61;
        state.word15 = state.word61 ^ state.word15;
        state.word15 = state.word65 & ~ state.word15;
        state.word64 = state.word54 & state.word64;
        state.word64 = state.word12 ^ state.word64;
        state.word73 = state.word64 ^ state.word73;
        state.word15 = state.word73 ^ state.word15;
        // word99 accumulates the word15 chain. It is then ANDed with word57 twice, and later
        // serves, together with word31 and word105, as a selector in the final large block.
        state.word99 = state.word15 ^ state.word99;
        state.word15 = state.word57 & state.word99;
        state.word73 = state.word57 & state.word99;
        state.word22 = state.word99 & ~ state.word22;
        state.word69 = state.word82 ^ state.word69;
        state.word11 = state.word69 ^ state.word11;
        state.word80 = state.word82 ^ state.word80;
        state.word16 = state.word80 ^ state.word16;
        state.word33 = state.word16 ^ state.word33;
        state.word16 = state.word35 & ~ state.word82;
        state.word16 = state.word32 ^ state.word16;
        state.word16 = state.word16 & ~ state.word37;
        state.word16 = state.word77 ^ state.word16;
        state.word16 = state.word83 & ~ state.word16;
        state.word16 = state.word33 ^ state.word16;
        state.word100 = state.word16 ^ state.word100;
        // With word7 fixed, word16 = (word7 | word100) & ~word7 equals word100 & ~word7. Example:
        // word7=0b1100, word100=0b1010 gives 0b1110 & 0b0011 = 0b0010.
        state.word16 = state.word7 | state.word100;
        state.word16 = state.word16 & ~ state.word7;
        // word101 | word16 is stored four times, in word33, word77, word32 and word80. word33 is
        // immediately XORed with word7, while the other three wait for different later partners.
        state.word33 = state.word101 | state.word16;
        state.word33 = state.word7 ^ state.word33;
        state.word77 = state.word101 | state.word16;
        state.word32 = state.word101 | state.word16;
        state.word80 = state.word101 | state.word16;
        state.word69 = state.word7 & ~ state.word100;
        state.word69 = state.word69 & ~ state.word101;
        state.word69 = state.word16 ^ state.word69;
        state.word69 = state.word102 & ~ state.word69;
        // word16 is recomputed repeatedly from word100, word7 and word101 as scratch. Each value
        // is read by the lines right after it, before the next assignment replaces it.
        state.word16 = state.word100 & state.word7;
        state.word64 = state.word7 & ~ state.word16;
        state.word12 = state.word101 | state.word64;
        state.word12 = state.word16 ^ state.word12;
        state.word16 = state.word100 & ~ state.word7;
        state.word77 = state.word16 ^ state.word77;
        state.word77 = state.word102 & ~ state.word77;
        state.word61 = state.word16 & ~ state.word101;
        state.word61 = state.word102 & ~ state.word61;
        state.word16 = state.word16 & ~ state.word101;
        state.word16 = state.word64 ^ state.word16;
        state.word77 = state.word16 ^ state.word77;
        state.word61 = state.word16 ^ state.word61;
        state.word16 = state.word102 & state.word100;
        state.word64 = state.word100 ^ state.word7;
        state.word32 = state.word64 ^ state.word32;
        state.word16 = state.word32 ^ state.word16;
        state.word32 = state.word102 & state.word64;
        state.word32 = state.word33 ^ state.word32;
        // word103 is never assigned in transform. It masks several chains in this section the way
        // word65 does earlier.
        state.word32 = state.word32 & state.word103;
        state.word33 = state.word101 | state.word64;
        state.word33 = state.word100 ^ state.word33;
        state.word69 = state.word33 ^ state.word69;
        state.word32 = state.word69 ^ state.word32;
        // word32 is split by word5: word69 keeps the bits of word5 that are clear in word32, and
        // word32 keeps its own bits that are clear in word5. Lane example word5=1, word32=0 gives
        // word69=1 and word32=0.
        state.word69 = state.word5 & ~ state.word32;
        state.word32 = state.word32 & ~ state.word5;
        state.word33 = state.word101 | state.word64;
        state.word33 = state.word7 ^ state.word33;
        state.word38 = state.word102 & ~ state.word33;
        state.word38 = state.word80 ^ state.word38;
        state.word38 = state.word103 & state.word38;
        state.word38 = state.word77 ^ state.word38;
        state.word69 = state.word38 ^ state.word69;
        // word104 is the next pivot. Each following pair masks one earlier result with word104,
        // directly or inverted, and XORs in a partner. Together they produce word94, word68,
        // word95, word13, word26, word93, word92 and word17.
        state.word104 = state.word69 ^ state.word104;
        state.word94 = state.word104 & state.word94;
        state.word94 = state.word39 ^ state.word94;
        state.word68 = state.word104 & state.word68;
        state.word68 = state.word10 ^ state.word68;
        state.word95 = state.word104 & ~ state.word95;
        state.word95 = state.word19 ^ state.word95;
        state.word13 = state.word104 & ~ state.word13;
        state.word13 = state.word96 ^ state.word13;
        state.word26 = state.word104 & ~ state.word26;
        state.word26 = state.word58 ^ state.word26;
        state.word93 = state.word104 & state.word93;
        state.word93 = state.word30 ^ state.word93;
        state.word92 = state.word104 & ~ state.word92;
        state.word92 = state.word23 ^ state.word92;
        state.word17 = state.word104 & state.word17;
        state.word17 = state.word9 ^ state.word17;
        state.word32 = state.word38 ^ state.word32;
        // word105 receives this result by XOR and is used later as a mask in the word31 block.
        state.word105 = state.word32 ^ state.word105;
        state.word33 = state.word102 & ~ state.word33;
        state.word33 = state.word7 ^ state.word33;
        state.word33 = state.word103 & ~ state.word33;
        state.word33 = state.word16 ^ state.word33;
        state.word64 = state.word102 & state.word64;
        state.word64 = state.word12 ^ state.word64;
        state.word64 = state.word103 & state.word64;
        state.word64 = state.word61 ^ state.word64;
        state.word61 = state.word5 & ~ state.word64;
        state.word61 = state.word33 ^ state.word61;
        // word106 and word46 now take the pivot role, with word88 as a second mask. word46 was set
        // from word44 near the top of the method and is not assigned again.
        state.word106 = state.word61 ^ state.word106;
        state.word61 = state.word106 & ~ state.word46;
        state.word61 = state.word46 ^ state.word61;
        state.word12 = state.word106 & state.word46;
        state.word16 = state.word106 & state.word46;
        state.word16 = state.word46 ^ state.word16;
        state.word32 = state.word16 & ~ state.word88;
        state.word32 = state.word12 ^ state.word32;
        state.word16 = state.word16 & ~ state.word88;
        state.word12 = state.word106 & ~ state.word46;
        state.word64 = state.word64 & ~ state.word5;
        state.word64 = state.word33 ^ state.word64;
        // word64 also absorbs word83 directly. From here word64 and word53 provide the difference,
        // OR and AND-NOT forms that the word132 section selects between.
        state.word64 = state.word64 ^ state.word83;
        state.word33 = state.word64 & ~ state.word53;
        state.word38 = state.word33 | state.word53;
        state.word9 = state.word64 | state.word53;
        state.word23 = state.word87 | state.word9;
        state.word30 = state.word87 | state.word9;
        state.word58 = state.word64 ^ state.word53;
        state.word96 = state.word53 & state.word64;
        state.word19 = state.word53 & ~ state.word64;
        state.word30 = state.word19 ^ state.word30;
        state.word10 = state.word53 & ~ state.word19;
        state.word39 = state.word35 & state.word82;
        state.word39 = state.word79 ^ state.word39;
        state.word107 = state.word39 ^ state.word107;
        state.word107 = state.word107 & ~ state.word37;
        state.word107 = state.word11 ^ state.word107;
        state.word107 = state.word83 & state.word107;
        state.word107 = state.word81 ^ state.word107;
        // word108 becomes the dominant selector for a long stretch. Most groups from here begin by
        // ANDing word108 or its complement with a field, so each bit of word108 chooses which
        // operand contributes in that lane. word112 and word114 are never assigned in transform and
        // serve as fixed OR and AND-NOT masks.
        state.word108 = state.word107 ^ state.word108;
        state.word107 = state.word109 ^ state.word108;
        state.word81 = state.word101 | state.word108;
        state.word11 = state.word108 & ~ state.word110;
        state.word11 = state.word111 ^ state.word11;
        state.word11 = state.word112 | state.word11;
        state.word39 = state.word113 & ~ state.word108;
        state.word39 = state.word114 ^ state.word39;
        state.word39 = state.word112 | state.word39;
        // word115 uses the form x = word108 & ~x; x = y ^ x, which consumes the incoming x before
        // replacing it. word119, word127, word141, word142 and word157 follow the same shape.
        state.word115 = state.word108 & ~ state.word115;
        state.word115 = state.word116 ^ state.word115;
        state.word11 = state.word115 ^ state.word11;
        state.word115 = state.word108 & state.word117;
        state.word115 = state.word118 ^ state.word115;
        state.word115 = state.word112 | state.word115;
        state.word115 = state.word107 ^ state.word115;
        state.word111 = state.word108 & ~ state.word111;
        state.word111 = state.word110 ^ state.word111;
        state.word111 = state.word112 | state.word111;
        state.word110 = state.word108 & state.word113;
        state.word110 = state.word113 ^ state.word110;
        state.word107 = state.word110 & ~ state.word112;
        state.word107 = state.word110 ^ state.word107;
        state.word107 = state.word107 | state.word47;
        state.word110 = state.word108 & ~ state.word42;
        state.word118 = state.word41 & state.word110;
        state.word116 = state.word110 ^ state.word41;
        state.word116 = state.word116 & state.word101;
        state.word116 = state.word116 & ~ state.word114;
        state.word79 = state.word110 & state.word101;
        state.word119 = state.word108 & ~ state.word119;
        state.word119 = state.word120 ^ state.word119;
        state.word121 = state.word119 ^ state.word121;
        state.word107 = state.word121 ^ state.word107;
        // word122 is updated in place from the word108 chain and then paired with word106 and
        // word46. The following lines enumerate their AND, AND-NOT and XOR combinations, usually
        // ORed or masked with word88.
        state.word122 = state.word107 ^ state.word122;
        state.word107 = state.word46 ^ state.word122;
        state.word121 = state.word107 ^ state.word106;
        state.word121 = state.word121 | state.word88;
        state.word119 = state.word106 & ~ state.word107;
        state.word120 = state.word106 & ~ state.word107;
        state.word120 = state.word107 ^ state.word120;
        state.word120 = state.word120 | state.word88;
        state.word69 = state.word122 & ~ state.word46;
        state.word12 = state.word69 ^ state.word12;
        state.word12 = state.word88 & state.word12;
        state.word12 = state.word61 ^ state.word12;
        state.word77 = state.word122 & ~ state.word69;
        state.word77 = state.word106 & ~ state.word77;
        state.word77 = state.word69 ^ state.word77;
        state.word77 = state.word77 | state.word88;
        state.word80 = state.word106 & state.word69;
        state.word80 = state.word80 & ~ state.word88;
        state.word63 = state.word69 & ~ state.word88;
        state.word63 = state.word106 ^ state.word63;
        state.word74 = state.word69 ^ state.word106;
        state.word24 = state.word74 | state.word88;
        state.word24 = state.word61 ^ state.word24;
        state.word61 = state.word106 & ~ state.word69;
        state.word61 = state.word107 ^ state.word61;
        state.word107 = state.word61 | state.word88;
        state.word61 = state.word61 ^ state.word88;
        state.word123 = state.word46 & ~ state.word122;
        state.word119 = state.word123 ^ state.word119;
        state.word16 = state.word119 ^ state.word16;
        state.word119 = state.word122 | state.word123;
        state.word124 = state.word106 & state.word119;
        state.word124 = state.word123 ^ state.word124;
        state.word125 = state.word88 & state.word119;
        state.word125 = state.word74 ^ state.word125;
        state.word74 = state.word106 & state.word119;
        state.word74 = state.word69 ^ state.word74;
        state.word74 = state.word74 ^ state.word88;
        state.word126 = state.word106 & state.word119;
        state.word126 = state.word122 ^ state.word126;
        state.word126 = state.word126 | state.word88;
        state.word123 = state.word106 & state.word123;
        state.word123 = state.word69 ^ state.word123;
        state.word126 = state.word123 ^ state.word126;
        state.word123 = state.word106 & state.word122;
        state.word77 = state.word123 ^ state.word77;
        state.word123 = state.word106 & state.word122;
        state.word69 = state.word46 & state.word122;
        state.word123 = state.word69 ^ state.word123;
        state.word120 = state.word123 ^ state.word120;
        state.word69 = state.word69 ^ state.word106;
        state.word107 = state.word69 ^ state.word107;
        state.word69 = state.word122 | state.word46;
        state.word69 = state.word106 & ~ state.word69;
        state.word69 = state.word119 ^ state.word69;
        state.word69 = state.word69 & ~ state.word88;
        state.word69 = state.word124 ^ state.word69;
        state.word127 = state.word108 & ~ state.word127;
        state.word127 = state.word128 ^ state.word127;
        state.word127 = state.word127 & ~ state.word112;
        state.word128 = state.word42 ^ state.word108;
        state.word79 = state.word128 ^ state.word79;
        state.word79 = state.word114 | state.word79;
        state.word124 = state.word41 & state.word108;
        state.word119 = state.word42 & state.word108;
        state.word124 = state.word119 ^ state.word124;
        state.word124 = state.word101 | state.word124;
        state.word123 = state.word41 & ~ state.word119;
        state.word123 = state.word119 ^ state.word123;
        state.word123 = state.word123 & ~ state.word114;
        state.word129 = state.word41 & ~ state.word119;
        state.word129 = state.word110 ^ state.word129;
        state.word129 = state.word129 & ~ state.word101;
        state.word130 = state.word41 & ~ state.word119;
        state.word130 = state.word108 ^ state.word130;
        state.word129 = state.word130 ^ state.word129;
        state.word116 = state.word129 ^ state.word116;
        state.word116 = state.word102 | state.word116;
        state.word129 = state.word41 & state.word119;
        state.word129 = state.word110 ^ state.word129;
        state.word129 = state.word129 & ~ state.word101;
        state.word130 = state.word108 & ~ state.word119;
        state.word130 = state.word41 & ~ state.word130;
        state.word131 = state.word41 & state.word119;
        state.word131 = state.word101 | state.word131;
        state.word131 = state.word128 ^ state.word131;
        state.word123 = state.word131 ^ state.word123;
        state.word116 = state.word123 ^ state.word116;
        // word132 is the next pivot. The lines that follow mostly begin by ANDing word132 or its
        // complement with an operand, choosing per bit between values prepared from word53,
        // word64, word19 and the word122 group, with word87 as the second mask.
        state.word132 = state.word116 ^ state.word132;
        state.word38 = state.word132 & state.word38;
        state.word38 = state.word19 ^ state.word38;
        state.word38 = state.word87 | state.word38;
        state.word116 = state.word132 & ~ state.word19;
        state.word116 = state.word19 ^ state.word116;
        state.word123 = state.word87 | state.word116;
        state.word131 = state.word132 & ~ state.word19;
        // word128 is rewritten twice from word132 and word53: first with word19, later with
        // ~word64. The first form feeds word136 and the second feeds word137 and word134, so the
        // two must stay in this order.
        state.word128 = state.word132 & state.word19;
        state.word128 = state.word53 ^ state.word128;
        state.word77 = state.word132 & state.word77;
        state.word77 = state.word107 ^ state.word77;
        state.word107 = state.word132 & state.word64;
        state.word107 = state.word58 ^ state.word107;
        state.word133 = state.word87 | state.word107;
        state.word134 = state.word87 | state.word107;
        state.word135 = state.word132 & state.word58;
        state.word23 = state.word135 ^ state.word23;
        state.word135 = state.word132 & state.word33;
        state.word136 = state.word132 & state.word64;
        state.word136 = state.word136 & ~ state.word87;
        state.word136 = state.word128 ^ state.word136;
        state.word121 = state.word132 & ~ state.word121;
        state.word121 = state.word63 ^ state.word121;
        state.word121 = state.word56 & state.word121;
        state.word33 = state.word33 ^ state.word132;
        state.word33 = state.word87 | state.word33;
        state.word33 = state.word116 ^ state.word33;
        state.word116 = state.word132 & state.word19;
        state.word116 = state.word19 ^ state.word116;
        state.word116 = state.word116 & ~ state.word87;
        state.word63 = state.word87 & ~ state.word132;
        state.word19 = state.word132 & state.word19;
        state.word19 = state.word64 ^ state.word19;
        state.word19 = state.word87 | state.word19;
        state.word128 = state.word132 & ~ state.word64;
        state.word128 = state.word53 ^ state.word128;
        state.word137 = state.word128 & state.word87;
        state.word137 = state.word107 ^ state.word137;
        state.word134 = state.word128 ^ state.word134;
        state.word96 = state.word132 & state.word96;
        state.word96 = state.word9 ^ state.word96;
        state.word133 = state.word96 ^ state.word133;
        state.word96 = state.word132 & ~ state.word53;
        state.word96 = state.word64 ^ state.word96;
        state.word19 = state.word96 ^ state.word19;
        state.word126 = state.word132 & ~ state.word126;
        state.word126 = state.word69 ^ state.word126;
        state.word96 = state.word132 & ~ state.word64;
        state.word96 = state.word9 ^ state.word96;
        state.word80 = state.word132 & ~ state.word80;
        state.word80 = state.word61 ^ state.word80;
        state.word121 = state.word80 ^ state.word121;
        state.word117 = state.word121 ^ state.word117;
        state.word121 = state.word132 & ~ state.word58;
        state.word121 = state.word10 ^ state.word121;
        state.word121 = state.word87 | state.word121;
        state.word121 = state.word96 ^ state.word121;
        state.word96 = state.word132 & state.word64;
        state.word96 = state.word64 ^ state.word96;
        state.word123 = state.word96 ^ state.word123;
        state.word74 = state.word74 | state.word132;
        state.word74 = state.word69 ^ state.word74;
        state.word120 = state.word132 & ~ state.word120;
        state.word120 = state.word12 ^ state.word120;
        state.word120 = state.word120 & state.word56;
        state.word120 = state.word77 ^ state.word120;
        // word85 is updated here. Earlier lines read its previous value as the OR mask of the
        // word84 section, so this update must stay after them.
        state.word85 = state.word120 ^ state.word85;
        state.word16 = state.word132 & state.word16;
        state.word16 = state.word32 ^ state.word16;
        state.word16 = state.word56 & ~ state.word16;
        state.word16 = state.word126 ^ state.word16;
        // word16 XORs in word138, and word126 is set to its complement, leaving both the value and
        // its bitwise inverse in state. For a lane holding 1, word126 holds 0. The same
        // value-then-complement pattern follows for word24/word74, word5/word13, word17/word26 and
        // word145/word94.
        state.word16 = state.word16 ^ state.word138;
        state.word126 = ~ state.word16;
        state.word24 = state.word132 & ~ state.word24;
        state.word24 = state.word125 ^ state.word24;
        state.word24 = state.word56 & ~ state.word24;
        state.word24 = state.word74 ^ state.word24;
        state.word24 = state.word24 ^ state.word101;
        state.word74 = ~ state.word24;
        state.word58 = state.word58 ^ state.word132;
        state.word38 = state.word58 ^ state.word38;
        state.word139 = state.word108 & state.word139;
        state.word139 = state.word114 ^ state.word139;
        state.word111 = state.word139 ^ state.word111;
        state.word111 = state.word47 | state.word111;
        state.word139 = state.word41 & state.word108;
        state.word139 = state.word108 ^ state.word139;
        state.word139 = state.word139 & ~ state.word101;
        state.word139 = state.word42 ^ state.word139;
        state.word139 = state.word114 | state.word139;
        state.word58 = state.word41 & ~ state.word108;
        state.word58 = state.word58 & ~ state.word101;
        state.word109 = state.word108 & ~ state.word109;
        state.word109 = state.word140 ^ state.word109;
        state.word39 = state.word109 ^ state.word39;
        state.word111 = state.word39 ^ state.word111;
        // word37 is updated by XOR. It is then combined with word71 and, once word27 is updated,
        // with word27, forming the selection terms used in the closing block.
        state.word37 = state.word111 ^ state.word37;
        state.word111 = state.word37 & ~ state.word71;
        state.word39 = state.word37 & ~ state.word71;
        state.word141 = state.word108 & ~ state.word141;
        state.word141 = state.word113 ^ state.word141;
        state.word141 = state.word141 & ~ state.word112;
        state.word142 = state.word108 & ~ state.word142;
        state.word142 = state.word143 ^ state.word142;
        state.word127 = state.word142 ^ state.word127;
        state.word127 = state.word127 & ~ state.word47;
        state.word127 = state.word11 ^ state.word127;
        // word144 is the last pivot of this kind. Four pairs mask earlier results with word144,
        // XOR in partners and write into word5, word17, word145 and word86.
        state.word144 = state.word127 ^ state.word144;
        state.word13 = state.word144 & ~ state.word13;
        state.word13 = state.word92 ^ state.word13;
        state.word5 = state.word13 ^ state.word5;
        state.word13 = ~ state.word5;
        state.word17 = state.word144 & state.word17;
        state.word17 = state.word26 ^ state.word17;
        state.word17 = state.word17 ^ state.word114;
        state.word26 = ~ state.word17;
        state.word94 = state.word144 & ~ state.word94;
        state.word94 = state.word93 ^ state.word94;
        state.word145 = state.word94 ^ state.word145;
        state.word94 = ~ state.word145;
        state.word95 = state.word144 & state.word95;
        state.word95 = state.word68 ^ state.word95;
        state.word86 = state.word95 ^ state.word86;
        // word95 = word108 ^ word41 is read once, into word124. It is then replaced by word42 |
        // word108, which drives the next group of combinations with word41 and word101.
        state.word95 = state.word108 ^ state.word41;
        state.word124 = state.word95 ^ state.word124;
        state.word95 = state.word42 | state.word108;
        state.word68 = state.word41 & ~ state.word95;
        state.word68 = state.word119 ^ state.word68;
        state.word119 = state.word41 & state.word95;
        state.word119 = state.word95 ^ state.word119;
        state.word119 = state.word101 | state.word119;
        state.word119 = state.word68 ^ state.word119;
        state.word118 = state.word95 ^ state.word118;
        state.word118 = state.word118 & ~ state.word114;
        state.word118 = state.word119 ^ state.word118;
        state.word119 = state.word41 & ~ state.word95;
        state.word119 = state.word42 ^ state.word119;
        state.word119 = state.word119 & ~ state.word101;
        state.word119 = state.word18 ^ state.word119;
        state.word79 = state.word119 ^ state.word79;
        state.word119 = state.word41 & ~ state.word95;
        state.word119 = state.word110 ^ state.word119;
        state.word119 = state.word119 & state.word101;
        state.word119 = state.word42 ^ state.word119;
        state.word139 = state.word119 ^ state.word139;
        state.word139 = state.word139 | state.word102;
        state.word139 = state.word118 ^ state.word139;
        // word27 is updated a second time. From here it is combined with word28, word37, word40
        // and word71 into many AND, OR, XOR and AND-NOT terms that the word31 block selects
        // between.
        state.word27 = state.word139 ^ state.word27;
        state.word139 = state.word27 & ~ state.word40;
        state.word118 = state.word27 & ~ state.word71;
        state.word119 = state.word27 & ~ state.word118;
        state.word119 = state.word37 & ~ state.word119;
        state.word39 = state.word118 ^ state.word39;
        state.word110 = state.word118 ^ state.word37;
        state.word18 = state.word37 & state.word118;
        state.word68 = state.word37 & state.word118;
        state.word93 = state.word27 & ~ state.word40;
        state.word93 = state.word28 ^ state.word93;
        // word127 serves four roles in this stretch: word27 ^ word28, then word28 | word27, then
        // that value AND-NOT word28, then word37 & word27. Each value is read right after it is
        // written and before the next replaces it.
        state.word92 = state.word27 & ~ state.word28;
        state.word127 = state.word27 ^ state.word28;
        state.word11 = state.word40 | state.word127;
        state.word142 = state.word127 & ~ state.word40;
        state.word143 = state.word40 | state.word127;
        state.word113 = state.word127 & ~ state.word40;
        state.word109 = state.word37 & state.word27;
        state.word125 = state.word37 & ~ state.word27;
        state.word32 = state.word40 | state.word27;
        state.word32 = state.word127 ^ state.word32;
        state.word127 = state.word28 | state.word27;
        state.word120 = state.word40 | state.word127;
        state.word127 = state.word127 & ~ state.word28;
        state.word77 = state.word40 | state.word127;
        state.word120 = state.word127 ^ state.word120;
        state.word127 = state.word37 & state.word27;
        state.word12 = state.word37 & ~ state.word27;
        // word69 = word71 | word27 gives word96, word10 and, through word111, a selection masked
        // by word64. word69 is later reassigned to word37 & ~word27.
        state.word69 = state.word71 | state.word27;
        state.word96 = state.word69 ^ state.word37;
        state.word10 = state.word37 & ~ state.word69;
        state.word10 = state.word71 ^ state.word10;
        state.word80 = state.word37 & ~ state.word69;
        state.word111 = state.word69 ^ state.word111;
        state.word111 = state.word64 & ~ state.word111;
        state.word69 = state.word37 & ~ state.word27;
        state.word69 = state.word118 ^ state.word69;
        state.word61 = state.word27 & state.word28;
        state.word9 = state.word28 & ~ state.word61;
        state.word11 = state.word9 ^ state.word11;
        state.word113 = state.word9 ^ state.word113;
        state.word128 = state.word40 | state.word9;
        state.word128 = state.word9 ^ state.word128;
        state.word3 = state.word61 ^ state.word3;
        // word61 = word71 & ~word27 is the operand behind the next dozen terms, including word9,
        // word119, word127, word68, word107, word146, word12 and word147. Each is an AND, OR or
        // XOR with word37 or word27.
        state.word61 = state.word71 & ~ state.word27;
        state.word9 = state.word37 & ~ state.word61;
        state.word119 = state.word61 ^ state.word119;
        state.word127 = state.word61 ^ state.word127;
        state.word68 = state.word61 ^ state.word68;
        state.word107 = state.word61 | state.word27;
        state.word18 = state.word107 ^ state.word18;
        state.word9 = state.word107 ^ state.word9;
        state.word9 = state.word64 & state.word9;
        state.word107 = state.word37 & ~ state.word61;
        state.word107 = state.word61 ^ state.word107;
        state.word146 = state.word37 & state.word61;
        state.word146 = state.word118 ^ state.word146;
        state.word12 = state.word61 ^ state.word12;
        state.word147 = state.word61 ^ state.word37;
        state.word148 = state.word37 & state.word27;
        state.word148 = state.word71 ^ state.word148;
        state.word149 = state.word71 ^ state.word27;
        state.word150 = state.word37 & state.word149;
        state.word150 = state.word71 ^ state.word150;
        state.word151 = state.word149 ^ state.word37;
        state.word125 = state.word149 ^ state.word125;
        state.word149 = state.word28 & ~ state.word27;
        state.word139 = state.word149 ^ state.word139;
        state.word152 = state.word27 ^ state.word40;
        // word95 still holds word42 | word108, so word95 & ~word108 reduces per bit to word42 &
        // ~word108. word101 is then updated in place, and its old value is lost.
        state.word95 = state.word95 & ~ state.word108;
        state.word101 = state.word101 | state.word95;
        state.word101 = state.word130 ^ state.word101;
        state.word101 = state.word101 & ~ state.word114;
        state.word130 = state.word41 & ~ state.word108;
        state.word130 = state.word108 ^ state.word130;
        state.word129 = state.word130 ^ state.word129;
        state.word101 = state.word129 ^ state.word101;
        state.word101 = state.word101 & ~ state.word102;
        state.word101 = state.word79 ^ state.word101;
        // word153 is updated, then paired with word162 to give their AND-NOT, XOR and OR forms,
        // several of them stored twice.
        state.word153 = state.word101 ^ state.word153;
        state.word101 = state.word162 & ~ state.word153;
        state.word79 = state.word162 ^ state.word153;
        state.word129 = state.word153 | state.word162;
        state.word130 = state.word162 & ~ state.word153;
        state.word154 = state.word153 | state.word162;
        state.word155 = state.word162 & ~ state.word153;
        state.word156 = state.word162 & ~ state.word153;
        // word156 = (word162 & ~word153) ^ word162 equals word162 & word153 per bit. Example:
        // word162=0b1100, word153=0b1010 gives 0b0100 ^ 0b1100 = 0b1000, which is then masked by
        // word122 and word88.
        state.word156 = state.word162 ^ state.word156;
        state.word156 = state.word156 & state.word122;
        state.word156 = state.word88 & ~ state.word156;
        state.word157 = state.word108 & ~ state.word157;
        state.word157 = state.word140 ^ state.word157;
        state.word141 = state.word157 ^ state.word141;
        state.word141 = state.word141 | state.word47;
        state.word141 = state.word115 ^ state.word141;
        // word31 is the selector for the rest of the method. With word99 and word105 as further
        // masks, it decides per bit how word29, word57, word20, word25, word51 and the word27
        // terms combine into the results XORed or stored below.
        state.word31 = state.word141 ^ state.word31;
        // word141 becomes word99 | ((word20 & ~word31) ^ word29). Lane example word20=1, word31=0,
        // word29=0, word99=0: 1 ^ 0 = 1, then 0 | 1 = 1.
        state.word141 = state.word20 & ~ state.word31;
        state.word141 = state.word29 ^ state.word141;
        state.word141 = state.word99 | state.word141;
        state.word115 = state.word51 & ~ state.word31;
        state.word115 = state.word51 ^ state.word115;
        state.word157 = state.word115 & ~ state.word99;
        state.word92 = state.word92 & state.word31;
        state.word92 = state.word128 ^ state.word92;
        state.word92 = state.word29 & state.word92;
        state.word140 = state.word31 | state.word20;
        state.word140 = state.word57 ^ state.word140;
        state.word140 = state.word99 & ~ state.word140;
        state.word142 = state.word31 & ~ state.word142;
        state.word142 = state.word120 ^ state.word142;
        state.word120 = state.word25 & ~ state.word31;
        state.word158 = state.word31 | state.word29;
        state.word158 = state.word29 ^ state.word158;
        state.word157 = state.word158 ^ state.word157;
        state.word15 = state.word158 ^ state.word15;
        state.word15 = state.word105 & ~ state.word15;
        state.word15 = state.word157 ^ state.word15;
        state.word158 = state.word158 & ~ state.word99;
        state.word157 = state.word31 | state.word57;
        state.word159 = state.word99 & ~ state.word157;
        state.word159 = state.word25 ^ state.word159;
        state.word159 = state.word105 & state.word159;
        state.word160 = state.word99 & ~ state.word157;
        state.word160 = state.word120 ^ state.word160;
        state.word159 = state.word160 ^ state.word159;
        state.word157 = state.word99 & ~ state.word157;
        state.word157 = state.word29 ^ state.word157;
        state.word157 = state.word105 & ~ state.word157;
        state.word55 = state.word31 | state.word55;
        state.word55 = state.word20 ^ state.word55;
        state.word22 = state.word55 ^ state.word22;
        state.word157 = state.word22 ^ state.word157;
        // word22 changes meaning here. Before, it held its updated word20 & ~word29 value, which
        // was folded into word157 just above. Now it becomes word67 ^ word31 for the word158 and
        // word70 chains.
        state.word22 = state.word67 ^ state.word31;
        state.word158 = state.word22 ^ state.word158;
        state.word11 = state.word11 & ~ state.word31;
        state.word11 = state.word128 ^ state.word11;
        state.word11 = state.word29 & ~ state.word11;
        state.word128 = state.word70 & ~ state.word31;
        state.word128 = state.word51 ^ state.word128;
        state.word73 = state.word128 ^ state.word73;
        state.word73 = state.word105 & state.word73;
        state.word141 = state.word128 ^ state.word141;
        state.word70 = state.word70 & ~ state.word31;
        state.word70 = state.word99 & ~ state.word70;
        state.word70 = state.word22 ^ state.word70;
        // word93, word143 and word149 each mix word31 with a word27/word40 term and then with
        // word29. Their values therefore depend on both the final selector and the earlier word28
        // terms.
        state.word93 = state.word31 & state.word93;
        state.word93 = state.word152 ^ state.word93;
        state.word152 = state.word99 | state.word31;
        state.word73 = state.word152 ^ state.word73;
        state.word143 = state.word31 | state.word143;
        state.word143 = state.word149 ^ state.word143;
        state.word143 = state.word29 & state.word143;
        state.word143 = state.word93 ^ state.word143;
        state.word149 = state.word31 & state.word149;
        state.word149 = state.word77 ^ state.word149;
        state.word149 = state.word29 & ~ state.word149;
        state.word149 = state.word142 ^ state.word149;
        state.word142 = state.word51 & ~ state.word31;
        state.word142 = state.word67 ^ state.word142;
        state.word142 = state.word142 & ~ state.word99;
        state.word142 = state.word115 ^ state.word142;
        state.word142 = state.word105 & ~ state.word142;
        state.word139 = state.word31 & state.word139;
        state.word139 = state.word32 ^ state.word139;
        state.word11 = state.word139 ^ state.word11;
        state.word113 = state.word31 & ~ state.word113;
        state.word113 = state.word3 ^ state.word113;
        state.word92 = state.word113 ^ state.word92;
        state.word113 = state.word20 & ~ state.word31;
        state.word113 = state.word25 ^ state.word113;
        state.word113 = state.word113 & ~ state.word99;
        state.word113 = state.word22 ^ state.word113;
        state.word142 = state.word113 ^ state.word142;
        state.word67 = state.word31 | state.word67;
        state.word67 = state.word20 ^ state.word67;
        state.word140 = state.word67 ^ state.word140;
        state.word140 = state.word105 & ~ state.word140;
        state.word140 = state.word158 ^ state.word140;
        // word158 = (word57 & ~word31) ^ word57 equals word57 & word31 per bit, before the word99
        // and word105 masks are applied.
        state.word158 = state.word57 & ~ state.word31;
        state.word158 = state.word57 ^ state.word158;
        state.word158 = state.word158 & ~ state.word99;
        state.word158 = state.word31 ^ state.word158;
        state.word158 = state.word105 & state.word158;
        state.word158 = state.word141 ^ state.word158;
        state.word51 = state.word51 & ~ state.word31;
        state.word51 = state.word51 & state.word99;
        state.word51 = state.word105 & ~ state.word51;
        state.word51 = state.word70 ^ state.word51;
        // The final group rebuilds terms from word42, word108 and word41, combines them with
        // word114 and word102, and folds the result into word161 by XOR.
        state.word70 = state.word42 & ~ state.word108;
        state.word70 = state.word41 & state.word70;
        state.word81 = state.word70 ^ state.word81;
        state.word81 = state.word114 | state.word81;
        state.word81 = state.word95 ^ state.word81;
        state.word81 = state.word81 & ~ state.word102;
        state.word58 = state.word70 ^ state.word58;
        state.word58 = state.word114 | state.word58;
        state.word58 = state.word124 ^ state.word58;
        state.word81 = state.word58 ^ state.word81;
        state.word161 = state.word81 ^ state.word161;
        // Last write of the round: word82 keeps only the bits of word35 that are clear in word82's
        // value at this point. Because word82 is a state field, the result persists into the next
        // call.
        state.word82 = state.word35 & ~ state.word82;
    }
}
