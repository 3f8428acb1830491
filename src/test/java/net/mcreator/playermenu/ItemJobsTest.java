/*
 * Plays the item jobs through Play.run as key presses, clicks and typing, then checks the printed
 * text: catalog gives by row, by ID and as enchanted books, enchanting the held item, the
 * permission denial, repair and clearing the main hand. Most checks use inOrder, so each fragment
 * must appear after the one before it.
 */
package net.mcreator.playermenu;

import static net.mcreator.playermenu.Play.inOrder;

import org.junit.jupiter.api.Test;

class ItemJobsTest {
    /**
     * Status text of one book storing sharpness 5; the two book gives fill slots 0 and 1 with it.
     */
    private static final String BOOK = "1 minecraft:enchanted_book{StoredEnchantments:{\"minecraft:sharpness\":5}}";

    @Test
    void catalogGivesRowsIdsAndBooks() {
        // The count box is edited in place: its "1" is deleted and "2" typed, later "55", and then
        // "2" is appended for 552. The search text also accumulates, so "x" and "!" make
        // "ender_pearlx" and "ender_pearlx!" for the two failing ID gives.
        String out = Play.run("key M", "click Catálogo", "click Qtd: 1", "key BACKSPACE", "type 2", "click Livro encantado",
                "click minecraft:sharpness", "click Qtd: 1", "key BACKSPACE", "type 55", "click minecraft:dirt",
                "click Qtd: 55", "type 2", "click Buscar", "type ender_pearl", "show", "click Dar por ID", "status",
                "click Buscar", "type x", "click Dar por ID", "click Buscar", "type !", "click Dar por ID");
        // 2 books at sharpness's top level, 55 dirt, then 552 pearls: 33 stacks of 16 fit, 16 + 8 dropped
        inOrder(out, "Recebeu 2 livro(s): minecraft:sharpness 5", "Itens: 1", "Recebeu: 552x ender_pearl",
                "inventory 0: " + BOOK + ", 1: " + BOOK + ", 2: 55 minecraft:dirt, 3: 16 minecraft:ender_pearl",
                "35: 16 minecraft:ender_pearl\n", "drops 16 minecraft:ender_pearl at 0 64 0, 8 minecraft:ender_pearl at 0 64 0\n",
                "Item não existe: ender_pearlx", "ID inválido: ender_pearlx!");
    }

    @Test
    void enchantHandAppliesPickedIdAtTheButtonsLevel() {
        // Aplicar runs twice with the same picked enchantment and level: first on the pickaxe,
        // then on a held plain book, which the expected status shows as an enchanted book storing
        // fortune 21.
        String out = Play.run("hold minecraft:diamond_pickaxe", "key M", "click Encantar", "click Listar", "click minecraft:fortune",
                "click x2", "click +1", "click Aplicar", "status", "hold minecraft:book", "click Aplicar", "status");
        inOrder(out, "Encantado: minecraft:fortune 21", "0: 1 minecraft:diamond_pickaxe{Enchantments:{\"minecraft:fortune\":21}}",
                "0: 1 minecraft:enchanted_book{StoredEnchantments:{\"minecraft:fortune\":21}}");
    }

    @Test
    void nonOperatorGetsNoItemsNorEnchantments() {
        String out = Play.run("set permission 0", "hold minecraft:book", "key M", "click Catálogo", "click minecraft:dirt",
                "click Buscar", "type dirt", "click Dar por ID", "click Livro encantado", "click minecraft:sharpness",
                "key ESC", "key ESC", "key M", "click Encantar", "click Listar", "click minecraft:fortune", "click Aplicar",
                "status");
        // Play.after limits each check to the text printed by that click, so one denial can't
        // count for another.
        for (String c : new String[] {"click minecraft:dirt", "click Dar por ID", "click minecraft:sharpness", "click Aplicar"})
            inOrder(Play.after(out, c), "Você não tem permissão para isso.");
        inOrder(out, "inventory 0: 1 minecraft:book\n");
    }

    @Test
    void repairZeroesHeldDamage() {
        String out = Play.run("hold minecraft:diamond_pickaxe 1 300", "status", "key M", "click Reparar", "status");
        // The newline right after the item name shows that the repaired pickaxe carries no tag at
        // all.
        inOrder(out, "0: 1 minecraft:diamond_pickaxe{Damage:300}", "> click Reparar", "0: 1 minecraft:diamond_pickaxe\n");
    }

    @Test
    void apagarEmptiesMainHand() {
        inOrder(Play.run("hold minecraft:diamond 64", "key M", "click Apagar", "status"), "> status", "inventory empty");
    }
}
