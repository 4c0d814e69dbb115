package app.di;

public final class ViewModelComponentImpl extends SingletonBase {

    public final ViewModelComponent component;

    public final ViewModelFactory accountFactory;
    public final ViewModelFactory appFactory;
    public final ViewModelFactory cameraAddFactory;
    public final ViewModelFactory cameraFactory;
    public final ViewModelFactory loginFactory;
    public final ViewModelFactory videosFactory;

    public ViewModelComponentImpl(ViewModelComponent component, SingletonComponentImpl singletonComponent) {

        this.component = component;

        // These ids must match the case numbers in ViewModelFactory.get(), because an unmatched id
        // only fails when its get() runs. All six factories share the given component.
        this.accountFactory = new ViewModelFactory(component, this, 0);
        this.appFactory = new ViewModelFactory(component, this, 1);
        this.cameraAddFactory = new ViewModelFactory(component, this, 2);
        this.cameraFactory = new ViewModelFactory(component, this, 3);
        this.loginFactory = new ViewModelFactory(component, this, 4);
        this.videosFactory = new ViewModelFactory(component, this, 5);

    }
}
