// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): a player, server or client side.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final GameProfile profile;
    protected final Abilities abilities = new Abilities();
    protected final Inventory inventory = new Inventory();
    private ItemStack offhand = ItemStack.f_41583_;
    private final FoodData foodData = new FoodData();
    public final AbstractContainerMenu f_36095_ = new AbstractContainerMenu();
    public AbstractContainerMenu f_36096_ = f_36095_;
    protected String gameMode = "survival";

    protected Player(Level level, GameProfile profile) {
        super(level);
        this.profile = profile;
    }

    public GameProfile m_36316_() { return profile; }
    public Abilities m_150110_() { return abilities; }
    public Inventory m_150109_() { return inventory; }
    public FoodData m_36324_() { return foodData; }

    public boolean m_7500_() { return gameMode.equals("creative"); }
    public boolean m_5833_() { return gameMode.equals("spectator"); }
    public String gameMode() { return gameMode; }
    /** Creative and spectator may fly, the other modes may not. */
    public void setGameMode(String mode) {
        gameMode = mode;
        // Only the two flight flags follow the mode here, and spectators are not put into flight;
        // the game's mode change also sets instant building and invulnerability and starts
        // spectators flying.
        abilities.f_35936_ = m_7500_() || m_5833_();
        abilities.f_35935_ &= abilities.f_35936_;
    }

    public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); }

    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.items[inventory.selected] : offhand;
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) inventory.items[inventory.selected] = stack;
        else offhand = stack;
    }

    /**
     * Always reports the main hand; the game reports whichever hand is using an item.
     */
    public InteractionHand m_7655_() { return InteractionHand.MAIN_HAND; }

    /** Throws the stack into the world at the player's feet. */
    public void m_36176_(ItemStack stack, boolean randomly) {
        if (!stack.m_41619_()) level.addDrop(stack.m_41777_(), m_20183_());
    }
}
