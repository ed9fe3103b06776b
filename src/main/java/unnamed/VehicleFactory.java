/*
 * Builds one random street vehicle for the StreetLife held in owner. Each call constructs a full
 * set of candidate vehicles, pairs each one with a Float weight, and lets GradientBuilder pick
 * one; only the picked vehicle gets prepare() called on it. Kind 0 offers sixteen candidates whose
 * weights total 1.45. Every other kind offers ten candidates whose weights total 0.90, among them
 * a custom-sized car. owner must hold a StreetLife before invoke is called, because both kinds
 * cast it.
 */
package unnamed;

import rs.core.MpLoggerKt;

public final class VehicleFactory extends Function0Base {
	public final int kind;
	/** The street life the vehicles are made for; its creator (TownScene's car controller) sets it. */
	public Object owner;

	public VehicleFactory(int i2) {
		super();
		this.kind = i2;
	}

	/** The rare car of the pools: the car of preset 0, which no other caller makes. */
	public final Car createRareCar() {
		return new Car((StreetLife) this.owner, 0);
	}

	/** The special car of the pools: the car of preset 1, which no other caller makes. */
	public final Car createSpecialCar() {
		return new Car((StreetLife) this.owner, 1);
	}

	@Override
	public final VehicleActor invoke() {
		switch (this.kind) {
			case 0: {
				// A non-StreetLife owner makes this cast throw ClassCastException.
				StreetLife streetLife = (StreetLife) this.owner;
				WeatherInfo2 weather = streetLife.getContext().model.weather;
				if ((weather.temperature.value < 20.0f ? false : !weather.sky.precipitation.hasPrecipitation()) && RandomGenerator.PROVIDER.nextFloat2() < 0.1) {
					GlowSprite glowSprite = new GlowSprite(streetLife);
					glowSprite.state = 1;
				}
				// The boxed weights are shared by several entries; 0.2 is the largest weight in
				// this pool.
				Float weightHigh = 0.2f;
				Car car = new Car(streetLife, 3);
				ObjectPair carEntry = new ObjectPair(weightHigh, car);
				Truck truck = new Truck(streetLife);
				// Each truck draws its variant from 1 or 0.
				truck.variant = ArrayUtil.pickInt(new int[]{1, 0});
				Float weightMedium = 0.1f;
				// The truck is shifted by (0.1, 0.3) before it enters the pool.
				truck.setOffset(0.1f, 0.3f);
				ObjectPair truckEntry = new ObjectPair(weightHigh, truck);
				VehicleSymbol van = new VehicleSymbol(streetLife, 0);
				ObjectPair vanEntry = new ObjectPair(weightMedium, van);
				GlowSprite glowSprite2 = new GlowSprite(streetLife);
				ObjectPair glowEntry = new ObjectPair(weightMedium, glowSprite2);
				GlowSprite glowSprite3 = new GlowSprite(streetLife);
				// The second glow sprite differs from the first only by state 2.
				glowSprite3.state = 2;
				ObjectPair glowEntry2 = new ObjectPair(weightMedium, glowSprite3);
				VehicleSymbol van2 = new VehicleSymbol(streetLife, 3);
				van2.special = false;
				ObjectPair vanEntry2 = new ObjectPair(weightMedium, van2);
				Float weightLow = 0.05f;
				Car car2 = new Car(streetLife, 5);
				ObjectPair carEntry2 = new ObjectPair(weightLow, car2);
				VehicleSymbol van3 = new VehicleSymbol(streetLife, 2);
				ObjectPair vanEntry3 = new ObjectPair(weightLow, van3);
				VehicleSymbol van4 = new VehicleSymbol(streetLife, 3);
				van4.special = true;
				ObjectPair vanEntry4 = new ObjectPair(weightHigh, van4);
				Tractor tractor = new Tractor(streetLife);
				int mainIndex = Tractor.mainIndex;
				// Sets the tractor's chance at Tractor.mainIndex to 0.6.
				tractor.chances[mainIndex] = 0.6f;
				ObjectPair tractorEntry = new ObjectPair(weightLow, tractor);
				VehicleSymbol van5 = new VehicleSymbol(streetLife, 1);
				ObjectPair vanEntry5 = new ObjectPair(weightLow, van5);
				Float weightRare = 0.01f;
				Cart cart = new Cart(streetLife);
				// Half of the carts are mirrored.
				if (RandomGenerator.PROVIDER.nextFloat2() < 0.5) {
					cart.mirrored = true;
				}
				ObjectPair cartEntry = new ObjectPair(weightRare, cart);
				Car car3 = new Car(streetLife, 4);
				ObjectPair carEntry3 = new ObjectPair(weightMedium, car3);
				Float weightSmall = 0.03f;
				VehicleSymbol van6 = new VehicleSymbol(streetLife, 0);
				van6.special = true;
				van6.refresh();
				// This van gets offset (0.15, 0.2) after its refresh.
				van6.setOffset(0.15f, 0.2f);
				ObjectPair vanEntry6 = new ObjectPair(weightSmall, van6);
				// The preset 0 and preset 1 cars are made through the helpers and carry the
				// smallest and a medium weight, 0.01 and 0.1.
				Car rareCar = createRareCar();
				ObjectPair rareEntry = new ObjectPair(weightRare, rareCar);
				Car specialCar = createSpecialCar();
				// Sixteen entries are listed. Each value must be a VehicleActor, or the cast after
				// pick() throws ClassCastException.
				ObjectPair[] entries = {carEntry, truckEntry, vanEntry, glowEntry, glowEntry2, vanEntry2, carEntry2, vanEntry3, vanEntry4,
						tractorEntry, vanEntry5, cartEntry, carEntry3, vanEntry6, rareEntry, new ObjectPair(weightMedium, specialCar)};
				VehicleActor vehicle = (VehicleActor) new GradientBuilder(entries).pick();
				// prepare runs only on the chosen vehicle; the other candidates are built and then
				// dropped.
				vehicle.prepare();
				return vehicle;
			}
			default: {
				Float weightRare = 0.01f;
				Float weightHigh = 0.2f;
				// This pool is smaller, holds no truck or glow sprites, and gives the tractor the
				// high weight of 0.2.
				StreetLife streetLife = (StreetLife) this.owner;
				Car car = new Car(streetLife, 5);
				ObjectPair carEntry = new ObjectPair(weightHigh, car);
				VehicleSymbol van = new VehicleSymbol(streetLife, 2);
				ObjectPair vanEntry = new ObjectPair(weightHigh, van);
				Float weightMedium = 0.1f;
				// A custom car built from a named symbol, 155 long, with 12-unit wheels offset
				// (78, -30) and a colour layer picked at random from CarPalette.colors.
				Car kopeika = new Car(streetLife, "KopeikaSymbol", 2);
				kopeika.setLength(155.0f);
				kopeika.setWheelSize(12.0f);
				kopeika.setWheelOffset(78.0f, -30.0f);
				kopeika.colorLayerIndex = ArrayUtil.pickInt(CarPalette.colors);
				kopeika.skin = CarSkin.INSTANCE;
				ObjectPair kopeikaEntry = new ObjectPair(weightMedium, kopeika);
				VehicleSymbol van2 = new VehicleSymbol(streetLife, 3);
				van2.special = true;
				ObjectPair vanEntry2 = new ObjectPair(weightMedium, van2);
				Tractor tractor = new Tractor(streetLife);
				ObjectPair tractorEntry = new ObjectPair(weightHigh, tractor);
				Float weightLow = 0.05f;
				VehicleSymbol van3 = new VehicleSymbol(streetLife, 1);
				// One random source serves both coin flips below, and each flip has a 50% chance.
				RandomSource random = RandomGenerator.PROVIDER;
				if (random.nextFloat2() < 0.5) {
					van3.special = true;
				}
				ObjectPair vanEntry3 = new ObjectPair(weightLow, van3);
				Cart cart = new Cart(streetLife);
				if (random.nextFloat2() < 0.5) {
					cart.mirrored = true;
				}
				ObjectPair cartEntry = new ObjectPair(weightRare, cart);
				VehicleSymbol van4 = new VehicleSymbol(streetLife, 2);
				van4.special = true;
				van4.refresh();
				van4.setOffset(0.15f, 0.2f);
				// In this pool the special van carries only the rare weight, 0.01.
				ObjectPair vanEntry4 = new ObjectPair(weightRare, van4);
				Car rareCar = createRareCar();
				ObjectPair rareEntry = new ObjectPair(weightRare, rareCar);
				Float weightSmall = 0.02f;
				Car specialCar = createSpecialCar();
				ObjectPair[] entries = {carEntry, vanEntry, kopeikaEntry, vanEntry2, tractorEntry, vanEntry3, cartEntry, vanEntry4, rareEntry,
						new ObjectPair(weightSmall, specialCar)};
				VehicleActor vehicle = (VehicleActor) new GradientBuilder(entries).pick();
				if (vehicle.getChildren().isEmpty()) {
					// A vehicle without children is only logged; it is still prepared and
					// returned.
					MpLoggerKt.severe("car no children");
				}
				vehicle.prepare();
				return vehicle;
			}
		}
	}
}
